// Shim for media3's minified `j2.F_2`: the real PlaybackException.
package j2

typealias F_2 = androidx.media3.common.PlaybackException
