/*
 * Holds a subject's code and name, read and written by SubjectCardFragmentAdapter.
 */
package app.fragment

import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

public data class SubjectCardFragment(
  public val code: SubjectCode,
  public val name: String,
) : A4.w_2.a_2
