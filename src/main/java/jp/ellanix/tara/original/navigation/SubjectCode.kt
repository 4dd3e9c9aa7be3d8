package jp.ellanix.tara.original.navigation

/** The subject a course-list route carries: the schema's enum (serialized by name). */
typealias SubjectCode = jp.ellanix.tara.core.apolloSchema.type.SubjectCode
