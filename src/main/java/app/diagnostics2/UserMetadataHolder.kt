/*
 * Keeps a UserMetadata privately and declares no members of its own.
 */
package app.diagnostics2

import metadata.UserMetadata

class UserMetadataHolder(private val userMetadata: UserMetadata) {

}
