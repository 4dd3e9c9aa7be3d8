/*
 * Converts an IntroductionWrapper that has no keys of its own. Both directions pass the whole
 * object to ThumbnailFragmentAdapter and keep its result as introductionFragment.
 * HighSchoolDradeZoIntroductionsAdapter applies this adapter to each element of its list.
 */
package app.apollo.adapters

object IntroductionWrapperAdapter: A4.a_2<HighSchoolDradeZoIntroductionsFragment.IntroductionWrapper> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): HighSchoolDradeZoIntroductionsFragment.IntroductionWrapper {
        // The fragment is read from the same object
        reader.n()
        val introductionFragment = ThumbnailFragmentAdapter.a(reader, customScalarAdapters)
        return HighSchoolDradeZoIntroductionsFragment.IntroductionWrapper(
            introductionFragment = introductionFragment,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HighSchoolDradeZoIntroductionsFragment.IntroductionWrapper) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HighSchoolDradeZoIntroductionsFragment.IntroductionWrapper) {
        // No key is written first, so the thumbnail keys sit directly in the element's object,
        // mirroring a.
        ThumbnailFragmentAdapter.toJson(writer, customScalarAdapters, value.introductionFragment)
    }
}
