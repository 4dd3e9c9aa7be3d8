// Shim (not project code): E4.f_2 / E4.g_2 are the minified names the first commit's R8-named
// Apollo code uses for Apollo 4's JsonReader / JsonWriter. Their minified members (f1, n, B, n1,
// Y) are extensions declared in each package that calls them (stubs/apollo/minified/**).
package E4

typealias f_2 = com.apollographql.apollo.api.json.JsonReader

typealias g_2 = com.apollographql.apollo.api.json.JsonWriter
