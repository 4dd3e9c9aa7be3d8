package mypage.profile.composables

import androidx.compose.runtime.Composable
import mypage.common.MyPageCommonComposables

/** The divider between my page's profile sections (written from MyPageProfileScreen, its caller). */
@Composable
fun MyPageHorizontalDivider() = MyPageCommonComposables.Divider()
