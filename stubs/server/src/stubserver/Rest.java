// Stand-in for the app's backend: the REST calls (Aya login/signup, Tara tokens and app instruction, darklaunch, billing) and stub web pages.
package stubserver;

/*
 * Paths served (one loopback server stands for every base URL of the app; token/params may come as
 * query parameters, a JSON body or a form body under the names shown):
 *
 * Aya API (SignupApi, base = Aya apiBaseUrl)
 *   POST /aya/v1/auth/login                   Authorization: Basic base64(loginId:password), body AyaAuthLoginParams
 *        200 {access_token,user_id,can_use_tara,primary_app_kind,grade_slug}
 *        401 {"message":"account is locked"} | 401 {"message":"invalid login id or password"}
 *   GET  /aya/v1/signup/grades                -> [AccountRegisterGrade]             (fetchGrades)
 *   GET  /aya/v1/signup/grades/{gradeCode}    -> {"grades":[AccountRegisterGrade]}  (fetchGrade -> GradesResponse); 404 unknown
 *   GET  /aya/v1/signup/app_availability?grade_code=  -> {primary_app_kind: AYA|TARA_ELEMENTARY|TARA_JUNIOR_HIGH, can_register_tara_junior_high}
 *   GET  /aya/v1/signup/addresses?zip_code=   -> [{city,district,zip_code,prefecture{code,name}}]; 400 not 7 digits; 404 unknown
 *   POST /aya/v1/signup/sessions              -> {"session_id"}                    (openSession)
 *   GET  /aya/v1/signup/prefectures           -> [{code,name}] (the prefectures of the seed's zip codes)
 *   GET  /aya/v1/signup/confirmation_status   -> {"email","confirmed"}             (getConfirmationStatus; last e-mail sent in this server)
 *   POST /aya/v1/signup/validations           body {email,first_name,last_name,first_name_kana,last_name_kana,phone_number,password,
 *        grade_id,zip_code,prefecture_code,city,district,street_name} -> same keys, each {"validate":Boolean,"messages":[String]}
 *   POST /aya/v1/signup/email_confirmations   body {email,client_id,consent_trail_preset_code,skip_consent_trail}
 *        -> {success,message,error,consent_id,internal_message}; the code sent is seed server.verificationCode
 *   POST /aya/v1/signup/accounts              body {code,consent_id,email,password,grade_id} -> {"access_token","user_id"}; 400 wrong code
 *   GET  /aya/v1/signup/non_paying_user_test?email= -> {"enabled":false}
 * Tara API (TaraAuthApi / AppInstructionApi, base = taraApiBaseUrl)
 *   POST /api/v1/auth/token            aya_access_token                    -> {tara_access_token,tara_refresh_token}; 401 unknown
 *   POST /api/v1/auth/token/refresh    tara_refresh_token                  -> new {tara_access_token,tara_refresh_token}; 401 unknown
 *   POST /api/v1/auth/token/exchange   tara_access_token, aya_access_token -> {tara_access_token,tara_refresh_token}; 401 unknown
 *   POST /api/v1/auth/logout           tara_access_token, aya_access_token -> {"success":true} (tokens revoked)
 *   GET  /api/v1/app_instruction       header Tara-App-Version             -> {"shouldUpdate": version < server.minimumAppVersion}
 *   GET  /api/v1/deeplink_url?url=                                         -> {"data":{"isAllowed":Boolean}}
 *   POST /api/graphql                  header X-AccessToken (see Gql); unknown/expired token -> 401
 * Darklaunch (DarklaunchV2Service): GET /variation?key=&identifier_namespace=&identifier= -> {key,variation,error:null}
 * Billing (ApiService), header Authorization: Token <aya or tara access token>, 401 without a known one; always unpaid:
 *   POST /aya/v1/android/iab/user/subscriptions          -> 400 {errorCode:"invalid_signature",retryable:false,internalMessage}
 *   GET  /aya/v1/android/iab/user/subscription/status    -> 404 {errorCode:"iab_subscription_not_found",...}
 *   POST /aya/v1/android/iab/user/subscriptions/restore  -> 404 {errorCode:"iab_subscription_not_found",...}
 *   GET  /aya/v1/android/iab/user/status                 -> {productIds:[]}
 *   POST /aya/v1/android/iab/user/consents               -> 204
 *   GET  /aya/v1/android/iab/user/contract/billing_url   -> {billingUrl:"<base>webview/billing"}
 * Pages: GET /webview/** (lesson, news ...), /landenix/**: small HTML; /images/**: a PNG; anything else 404.
 * Any path answers 503 {"code":503,"message"} while settings().get("maintenance") is true.
 */

import static stubserver.StubServer.map;
import static stubserver.StubServer.maps;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

final class Rest {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private final StubServer server;
    private final Map<String, Object> s;
    private String lastConfirmationEmail;
    private final Map<String, String> consents = new LinkedHashMap<>();

    Rest(StubServer server) {
        this.server = server;
        this.s = server.state;
    }

    StubServer.Reply handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        Map<String, Object> p = params(ex);
        if (path.startsWith("/aya/v1/android/iab/")) return billing(ex, method, path.substring("/aya/v1/android/iab/".length()));
        switch (method + " " + path) {
            case "POST /aya/v1/auth/login":
                return login(ex.getRequestHeaders().getFirst("Authorization"));
            case "GET /aya/v1/signup/grades":
                return ok(s.get("registrationGrades"));
            case "GET /aya/v1/signup/app_availability": {
                String kind = appKind(str(p.get("grade_code")));
                return ok(map("primary_app_kind", kind, "can_register_tara_junior_high", kind.equals("TARA_JUNIOR_HIGH")));
            }
            case "GET /aya/v1/signup/addresses": {
                String zip = str(p.get("zip_code"));
                if (zip == null || !zip.matches("\\d{7}")) return new StubServer.Reply(400, map("message", "invalid zip code"));
                List<Object> hits = new ArrayList<>(maps(s.get("zipCodes")).stream().filter(z -> zip.equals(z.get("zip_code"))).toList());
                return hits.isEmpty() ? new StubServer.Reply(404, map("message", "address not found")) : ok(hits);
            }
            case "GET /aya/v1/signup/prefectures":
                return ok(new ArrayList<>(maps(s.get("zipCodes")).stream().map(z -> z.get("prefecture")).distinct().toList()));
            case "POST /aya/v1/signup/sessions":
                return ok(map("session_id", UUID.randomUUID().toString()));
            case "GET /aya/v1/signup/confirmation_status":
                return ok(map("email", lastConfirmationEmail, "confirmed", false));
            case "POST /aya/v1/signup/validations":
                return ok(validate(p));
            case "POST /aya/v1/signup/email_confirmations": {
                String email = str(p.get("email"));
                if (email == null || !email.contains("@")) {
                    return new StubServer.Reply(400, map("success", false, "message", "メールアドレスが正しくありません", "error", "invalid_email",
                            "consent_id", null, "internal_message", "invalid email"));
                }
                lastConfirmationEmail = email;
                String consent = "consent-" + UUID.randomUUID();
                consents.put(consent, email);
                return ok(map("success", true, "message", "確認コードを送信しました", "error", null, "consent_id", consent, "internal_message", null));
            }
            case "POST /aya/v1/signup/accounts":
                return register(p);
            case "GET /aya/v1/signup/non_paying_user_test":
                return ok(map("enabled", false));
            case "POST /api/v1/auth/token": {
                String user = server.ayaTokens.get(str(p.get("aya_access_token")));
                return user == null ? unauthorized() : ok(server.tokenPair(user));
            }
            case "POST /api/v1/auth/token/refresh": {
                String user = server.refreshTokens.remove(str(p.get("tara_refresh_token")));
                return user == null ? unauthorized() : ok(server.tokenPair(user));
            }
            case "POST /api/v1/auth/token/exchange": {
                String user = server.ayaTokens.get(str(p.get("aya_access_token")));
                if (user == null || !user.equals(server.taraTokens.get(str(p.get("tara_access_token"))))) return unauthorized();
                server.taraTokens.remove(str(p.get("tara_access_token")));
                return ok(server.tokenPair(user));
            }
            case "POST /api/v1/auth/logout": {
                String tara = str(p.get("tara_access_token"));
                String user = server.taraTokens.remove(tara);
                server.ayaTokens.remove(str(p.get("aya_access_token")));
                server.refreshTokens.values().removeIf(u -> u.equals(user));
                return ok(map("success", user != null));
            }
            case "GET /api/v1/app_instruction":
                return ok(map("shouldUpdate", older(ex.getRequestHeaders().getFirst("Tara-App-Version"), str(server.settings().get("minimumAppVersion")))));
            case "GET /api/v1/deeplink_url": {
                String url = str(p.get("url"));
                boolean allowed = url != null && ((List<?>) server.settings().get("allowedDeeplinkPrefixes")).stream().anyMatch(x -> url.startsWith(str(x)));
                return ok(map("data", map("isAllowed", allowed)));
            }
            case "GET /variation": {
                Object flag = obj(s.get("features")).get(str(p.get("key")));
                return ok(map("key", p.get("key"), "variation", Boolean.TRUE.equals(flag), "error", null));
            }
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("/aya/v1/signup/grades/")) {
            String code = path.substring("/aya/v1/signup/grades/".length());
            List<Object> hits = new ArrayList<>(maps(s.get("registrationGrades")).stream().filter(g -> code.equals(g.get("code"))).toList());
            return hits.isEmpty() ? new StubServer.Reply(404, map("message", "grade not found")) : ok(map("grades", hits));
        }
        if (method.equals("GET") && path.startsWith("/images/")) {
            StubServer.Reply r = new StubServer.Reply(200, PNG);
            r.contentType = "image/png";
            return r;
        }
        if (method.equals("GET") && (path.startsWith("/webview/") || path.startsWith("/landenix/"))) return new StubServer.Reply(200, page(path));
        return new StubServer.Reply(404, map("message", "not found: " + method + " " + path));
    }

    private static StubServer.Reply ok(Object body) {
        return new StubServer.Reply(200, body);
    }

    private static StubServer.Reply unauthorized() {
        return new StubServer.Reply(401, map("message", "invalid or expired token"));
    }

    /** Query parameters merged with a JSON or form body. */
    private static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> p = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String body = StubServer.readBody(ex);
        if (body.isBlank()) return p;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) decodeForm(body, p);
        else if (body.trim().startsWith("{")) p.putAll(obj(StubServer.parseJson(body)));
        return p;
    }

    private static void decodeForm(String raw, Map<String, Object> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private StubServer.Reply login(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return new StubServer.Reply(401, map("message", "authorization required"));
        String plain = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = plain.indexOf(':');
        String id = colon < 0 ? plain : plain.substring(0, colon);
        String password = colon < 0 ? "" : plain.substring(colon + 1);
        for (Map<String, Object> a : maps(s.get("accounts"))) {
            if (!id.equals(a.get("loginId"))) continue;
            if (Boolean.TRUE.equals(a.get("locked"))) return new StubServer.Reply(401, map("message", "account is locked"));
            if (!password.equals(a.get("password"))) break;
            String user = str(a.get("userId"));
            return ok(map("access_token", server.issue(server.ayaTokens, "aya", user), "user_id", user, "can_use_tara", a.get("canUseTara"),
                    "primary_app_kind", a.get("primaryAppKind"), "grade_slug", a.get("gradeSlug")));
        }
        return new StubServer.Reply(401, map("message", "invalid login id or password"));
    }

    private static String appKind(String grade) {
        if (grade == null || !grade.matches("g\\d")) return "AYA";
        return grade.compareTo("g7") < 0 ? "TARA_ELEMENTARY" : "TARA_JUNIOR_HIGH";
    }

    private static boolean older(String version, String minimum) {
        if (version == null || minimum == null) return false;
        String[] a = version.split("\\.");
        String[] b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private Map<String, Object> validate(Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("first_name", "last_name", "city", "district", "street_name", "prefecture_code")) out.put(k, check(p.get(k), ".+", "入力してください"));
        out.put("first_name_kana", check(p.get("first_name_kana"), "[ぁ-ゖー]+", "ひらがなで入力してください"));
        out.put("last_name_kana", check(p.get("last_name_kana"), "[ぁ-ゖー]+", "ひらがなで入力してください"));
        out.put("password", check(p.get("password"), "(?=.*[A-Za-z])(?=.*\\d).{8,}", "8文字以上の英数字で入力してください"));
        out.put("zip_code", check(p.get("zip_code"), "\\d{7}", "7桁の数字で入力してください"));
        out.put("phone_number", check(p.get("phone_number"), "\\d{10,11}", "10桁か11桁の数字で入力してください"));
        Map<String, Object> email = check(p.get("email"), "[^@\\s]+@[^@\\s]+", "メールアドレスが正しくありません");
        if (Boolean.TRUE.equals(email.get("validate")) && maps(s.get("accounts")).stream().anyMatch(a -> Objects.equals(a.get("loginId"), p.get("email")))) {
            email = map("validate", false, "messages", List.of("メールアドレスは既に利用されています"));
        }
        out.put("email", email);
        return out;
    }

    private static Map<String, Object> check(Object value, String regex, String message) {
        boolean valid = value != null && str(value).matches(regex);
        return map("validate", valid, "messages", valid ? List.of() : List.of(message));
    }

    private StubServer.Reply register(Map<String, Object> p) {
        String email = consents.get(str(p.get("consent_id")));
        if (email == null || !Objects.equals(str(p.get("code")), str(server.settings().get("verificationCode")))) {
            return new StubServer.Reply(400, map("message", "確認コードが正しくありません"));
        }
        String grade = maps(s.get("registrationGrades")).stream().filter(g -> Objects.equals(g.get("id"), str(p.get("grade_id"))))
                .map(g -> str(g.get("code"))).findFirst().orElse("g7");
        String kind = appKind(grade);
        String userId = String.valueOf(3000 + maps(s.get("accounts")).size());
        Map<String, Object> a = Content.defaults(map("loginId", p.getOrDefault("email", email), "password", str(p.get("password")), "userId", userId, "locked", false,
                "canUseTara", !kind.equals("AYA"), "primaryAppKind", kind.toLowerCase(), "gradeSlug", grade, "gradeCode", grade,
                "screenKind", kind.equals("TARA_ELEMENTARY") ? "elementary" : "junior_high", "contractPlan", "trial",
                "membershipKind", map("code", "trial", "label", "おためし"), "schoolCode", null, "capability", map("__typename", "DeactivatedCapability", "available", false),
                "soundActivated", true, "countdownTimer", true, "coins", 0, "isOnboardingFinished", false, "remindAutoSchedule", false,
                "savepoints", new ArrayList<>(kind.equals("TARA_ELEMENTARY") ? List.of("opening_guidance_movie") : List.of())));
        maps(s.get("accounts")).add(a);
        consents.remove(str(p.get("consent_id")));
        return ok(map("access_token", server.issue(server.ayaTokens, "aya", userId), "user_id", userId));
    }

    private StubServer.Reply billing(HttpExchange ex, String method, String rest) {
        String auth = str(ex.getRequestHeaders().getFirst("Authorization"));
        String token = auth != null && auth.startsWith("Token ") ? auth.substring(6).trim() : null;
        if (token == null || (!server.ayaTokens.containsKey(token) && !server.taraTokens.containsKey(token))) {
            return new StubServer.Reply(401, map("errorCode", "authentication_failed", "retryable", false, "internalMessage", "unknown token"));
        }
        switch (method + " " + rest) {
            case "POST user/subscriptions":
                return new StubServer.Reply(400, map("errorCode", "invalid_signature", "retryable", false, "internalMessage", "receipt could not be verified"));
            case "GET user/subscription/status":
                return new StubServer.Reply(404, map("errorCode", "iab_subscription_not_found", "retryable", false, "internalMessage", "no subscription"));
            case "POST user/subscriptions/restore":
                return new StubServer.Reply(404, map("errorCode", "iab_subscription_not_found", "retryable", false, "internalMessage", "no subscription"));
            case "GET user/status":
                return ok(map("productIds", List.of()));
            case "POST user/consents":
                return new StubServer.Reply(204, null);
            case "GET user/contract/billing_url":
                return ok(map("billingUrl", server.baseUrl() + "webview/billing"));
            default:
                return new StubServer.Reply(404, map("errorCode", "unknown_error", "retryable", false, "internalMessage", "not found"));
        }
    }

    private static String page(String path) {
        String title = path.replaceAll("[<>&\"']", "");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>"
                + "function attachAccessToken(t){document.getElementById('token').textContent=t?'signed in':'signed out';}"
                + "function attachAppVersion(v){document.getElementById('version').textContent=v;}"
                + "function attachAndroidDistributionPlatform(p){}"
                + "</script></head><body><h1>" + title + "</h1><p id=\"token\"></p><p id=\"version\"></p></body></html>";
    }
}
