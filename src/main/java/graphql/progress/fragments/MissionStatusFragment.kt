/*
 * Carries a mission's GraphQL type name, image URL and status, as read and written by
 * MissionStatusFragmentAdapter.
 */
package graphql.progress.fragments

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

data class MissionStatusFragment(
    val __typename: String,
    val imageUrl: String,
    val status: MissionStatus,
) : Fragment.Data
