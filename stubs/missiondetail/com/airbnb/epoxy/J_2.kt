// Shim: com.airbnb.epoxy.EpoxyController under the minified name the mission detail's course
// introductions row extends (CourseIntroductions.kt); the real class.
package com.airbnb.epoxy

typealias J_2 = EpoxyController
