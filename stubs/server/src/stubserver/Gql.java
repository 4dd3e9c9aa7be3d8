// Stand-in for the app's backend: POST /api/graphql, executed by graphql-java against schema.graphqls with resolvers over the in-memory state.
package stubserver;

import static stubserver.Content.lookup;
import static stubserver.Content.today;
import static stubserver.StubServer.map;
import static stubserver.StubServer.maps;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.sun.net.httpserver.HttpExchange;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.GraphQLException;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.TypeRuntimeWiring;
import graphql.language.InterfaceTypeDefinition;
import graphql.language.UnionTypeDefinition;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Gql {
    private static final List<String> MISSION_ORDER = List.of("TuningSolmeRa", "StandardPaceSolmeRa", "ReviewSolmeRa", "AlnoVioMission");
    private final StubServer server;
    private final Map<String, Object> s;
    private final GraphQL graphQL;

    Gql(StubServer server) {
        this.server = server;
        this.s = server.state;
        TypeDefinitionRegistry types;
        try (InputStream in = Gql.class.getResourceAsStream("/schema.graphqls")) {
            types = new SchemaParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("schema.graphqls is not on the class path", e);
        }
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("ISO8601Date", true)).scalar(scalar("ISO8601DateTime", false));
        TypeResolver byTypename = env -> env.getSchema().getObjectType(str(obj(env.getObject()).get("__typename")));
        types.types().values().stream()
                .filter(t -> t instanceof UnionTypeDefinition || t instanceof InterfaceTypeDefinition)
                .forEach(t -> w.type(TypeRuntimeWiring.newTypeWiring(t.getName()).typeResolver(byTypename)));
        w.type(query());
        w.type(mutation());
        w.type("Topic", b -> b.dataFetcher("progress", env -> Content.topicProgress(u(env), obj(env.getSource()))));
        w.type("ElementaryTopic", b -> b.dataFetcher("progress", env -> Content.topicProgress(u(env), obj(env.getSource()))));
        w.type("Lesson", b -> b.dataFetcher("progress", env -> Content.lessonProgress(u(env), obj(env.getSource()).get("code"))));
        w.type("ElementaryLesson", b -> b.dataFetcher("progress", env -> Content.lessonProgress(u(env), obj(env.getSource()).get("code"))));
        w.type("CurationTopicLesson", b -> b.dataFetcher("completed",
                env -> Content.status(u(env), obj(env.getSource()).get("lessonCode")) != null));
        w.type("Course", b -> b.dataFetcher("courseMissionInfo", env -> {
            String code = str(obj(env.getSource()).get("code"));
            List<Map<String, Object>> ms = Content.missionViews(s, u(env), null, code);
            long done = ms.stream().filter(m -> str(m.get("status")).startsWith("completed")).count();
            return map("_courseCode", code, "totalCount", ms.size(), "progressCount", (int) done);
        }));
        w.type("CourseMissionInfo", b -> b.dataFetcher("missions", env -> {
            List<Map<String, Object>> ms = Content.missionViews(s, u(env), env.getArgument("statuses"),
                    str(obj(env.getSource()).get("_courseCode")));
            if ("mission_type".equals(env.getArgument("orderBy"))) {
                ms.sort(Comparator.comparingInt(m -> MISSION_ORDER.indexOf(str(m.get("__typename")))));
            }
            return ms;
        }));
        w.type("ReviewSolmeRa", b -> b.dataFetcher("reviewSolmeRaTopicLessons", env -> {
            Boolean completed = env.getArgument("completed");
            return maps(obj(env.getSource()).get("recommendedTopicLessons")).stream()
                    .filter(t -> completed == null || completed.equals(t.get("_done"))).toList();
        }));
        w.type("RecommendedLessonsState", b -> b.dataFetcher("lastStudiedLessonBySubject",
                env -> lastStudied(u(env), at -> Objects.equals(obj(obj(at.get("course")).get("subject")).get("code"), env.getArgument("subjectCode")))));
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(types, w.build())).build();
    }

    StubServer.Reply handle(HttpExchange ex) throws IOException {
        Map<String, Object> user = server.account(server.taraTokens.get(ex.getRequestHeaders().getFirst("X-AccessToken")));
        if (user == null) return new StubServer.Reply(401, map("message", "invalid or expired access token"));
        if (!Boolean.TRUE.equals(user.get("canUseTara"))) {
            return new StubServer.Reply(200, map("data", null, "errors", List.of(map("message", "student is not eligible for Tara",
                    "extensions", map("code", "INELIGIBLE_STUDENT_FOR_TARA")))));
        }
        Map<String, Object> body = obj(StubServer.parseJson(StubServer.readBody(ex)));
        Map<String, Object> vars = body.get("variables") == null ? Map.of() : obj(body.get("variables"));
        ExecutionInput input = ExecutionInput.newExecutionInput().query(str(body.get("query")))
                .operationName(str(body.get("operationName"))).variables(vars)
                .graphQLContext(Map.of("u", user)).build();
        return new StubServer.Reply(200, graphQL.execute(input).toSpecification());
    }

    // ---- helpers ----

    private static Map<String, Object> u(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("u");
    }

    private static Map<String, Object> in(DataFetchingEnvironment env) {
        Map<String, Object> m = env.getArgument("input");
        return m == null ? Map.of() : m;
    }

    private static GraphQLScalarType scalar(String name, boolean date) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object v) {
                return String.valueOf(v);
            }

            @Override
            public Object parseValue(Object v) {
                String t = String.valueOf(v);
                if (date) LocalDate.parse(t);
                return t;
            }

            @Override
            public Object parseLiteral(Object v) {
                if (!(v instanceof StringValue sv)) throw new CoercingParseLiteralException(name + " must be a string");
                return parseValue(sv.getValue());
            }
        }).build();
    }

    private Map<String, Object> lastStudied(Map<String, Object> u, java.util.function.Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> rs = maps(u.get("records"));
        for (int i = rs.size() - 1; i >= 0; i--) {
            Map<String, Object> at = lookup(s, "_lessons", rs.get(i).get("lessonCode"));
            if (at != null && where.test(at)) {
                return map("topicCode", obj(at.get("topic")).get("code"), "lessonCode", rs.get(i).get("lessonCode"));
            }
        }
        return null;
    }

    private List<Object> codes(String listKey, String index) {
        List<Object> out = new ArrayList<>();
        for (Object c : (List<?>) s.get(listKey)) out.add(lookup(s, index, c));
        return out;
    }

    private static boolean same(Object a, Object b) {
        return a == null || Objects.equals(str(a), str(b));
    }

    // ---- Query ----

    private TypeRuntimeWiring query() {
        @SuppressWarnings("rawtypes") Map<String, DataFetcher> f = new LinkedHashMap<>();
        f.put("nextElementaryOnboardingSavepoint", env -> maps(u(env).get("savepoints")).isEmpty() ? null
                : ((List<?>) u(env).get("savepoints")).get(0));
        f.put("myGrade", env -> lookup(s, "_grades", u(env).get("gradeCode")));
        f.put("mySchool", env -> mySchool(u(env)));
        f.put("isSchoolbookSeriesRegistered", env -> !obj(u(env).get("schoolbook")).isEmpty());
        f.put("isLearningSubjectsSelected", env -> !((List<?>) u(env).get("learningSubjects")).isEmpty());
        f.put("capabilityProfile", env -> map("alnoVio", u(env).get("capability")));
        f.put("studyStreak", env -> map("currentDays", Content.streak(u(env))));
        f.put("myLandenixCoin", env -> map("amount", u(env).get("coins")));
        f.put("myUpcomingAlnoVio", env -> Content.upcomingAlnoVio(s, u(env)));
        f.put("missions", env -> Content.missionViews(s, u(env), env.getArgument("statuses"), null));
        f.put("mission", env -> {
            Map<String, Object> m = Content.findMission(u(env), env.getArgument("missionId"));
            return m == null ? null : Content.missionView(s, u(env), m);
        });
        f.put("mySoundSetting", env -> map("activated", u(env).get("soundActivated")));
        f.put("myLessonCountdownTimerSetting", env -> map("shouldDisplay", u(env).get("countdownTimer")));
        f.put("feature", env -> {
            String key = env.getArgument("variantKey");
            Object v = obj(u(env).get("features")).containsKey(key) ? obj(u(env).get("features")).get(key) : obj(s.get("features")).get(key);
            return map("enabled", Boolean.TRUE.equals(v));
        });
        f.put("isAlnoVioFinishedInThisWeek", env -> maps(u(env).get("alnoVios")).stream().anyMatch(av -> {
            LocalDate end = LocalDate.parse(str(av.get("endDate")));
            return end.isBefore(today()) && !end.isBefore(Content.weekStart(today()));
        }));
        f.put("finishedLessonsCount", env -> obj(u(env).get("progress")).size());
        f.put("shouldRemindAlnoVioAutoSchedule", env -> Boolean.TRUE.equals(u(env).get("remindAutoSchedule"))
                ? map("kind", maps(s.get("alnoVioKinds")).get(0)) : null);
        f.put("calvoTraLockedStatus", env -> today().toString().equals(u(env).get("calvoTraFinishedOn")) ? "locked_again"
                : masteredToday(u(env)) ? "unlocked" : "locked");
        f.put("existsMasteredElementaryLessonToday", env -> masteredToday(u(env)));
        f.put("achievementBadgeStatus", env -> badges(u(env)));
        f.put("lastStudiedLesson", env -> lastStudied(u(env), at -> Objects.equals(obj(at.get("course")).get("code"), env.getArgument("courseCode"))));
        f.put("lessonProgresses", env -> {
            List<Object> out = new ArrayList<>();
            for (Object c : (List<?>) env.getArgument("lessonCodes")) {
                Map<String, Object> p = Content.lessonProgress(u(env), c);
                if (p != null) out.add(p);
            }
            return out;
        });
        f.put("topicProgresses", env -> {
            List<Object> out = new ArrayList<>();
            for (Object c : (List<?>) env.getArgument("topicCodes")) {
                Map<String, Object> at = lookup(s, "_topics", c);
                if (at != null) out.add(Content.topicProgress(u(env), obj(at.get("topic"))));
            }
            return out;
        });
        f.put("learningSubjectPreSelectedState", env -> subjectStates(u(env), true));
        f.put("learningSubjectSelectedState", env -> subjectStates(u(env), false));
        f.put("myElementarySeriesLessonPointers", env -> {
            List<Object> out = new ArrayList<>();
            obj(u(env).get("seriesPointers")).forEach((series, lesson) -> out.add(pointer(u(env), series, lesson)));
            return out;
        });
        f.put("myElementaryMonthlyFirstRecommendedLessons", env -> monthly(u(env), env.getArgument("seriesCode")));
        f.put("coursesWithCategories", env -> {
            Map<Object, Map<String, Object>> byCategory = new LinkedHashMap<>();
            for (Map<String, Object> c : maps(s.get("courses"))) {
                if (!same(env.getArgument("subjectCode"), c.get("subjectCode")) || !same(env.getArgument("gradeCode"), c.get("gradeCode"))) continue;
                byCategory.computeIfAbsent(c.get("categoryCode"), k -> map("category", c.get("category"), "courses", new ArrayList<>()));
                maps(byCategory.get(c.get("categoryCode")).get("courses")).add(c);
            }
            return new ArrayList<>(byCategory.values());
        });
        f.put("mySchoolbookSeriesList", env -> schoolbookList(u(env)));
        f.put("mySchoolbookSeries", env -> schoolbookList(u(env)).stream()
                .filter(m -> Objects.equals(obj(m.get("subject")).get("code"), env.getArgument("subjectCode"))).findFirst().orElse(null));
        f.put("schoolbookSeriesListBySubject", env -> maps(s.get("schoolbookSeries")).stream()
                .filter(m -> Objects.equals(m.get("subjectCode"), env.getArgument("subjectCode"))).toList());
        f.put("grades", env -> codes("juniorHighGradeCodes", "_grades"));
        f.put("juniorHighSchoolGrades", env -> codes("juniorHighGradeCodes", "_grades"));
        f.put("lowerElementaryGrades", env -> codes("lowerElementaryGradeCodes", "_grades"));
        f.put("course", env -> lookup(s, "_courses", env.getArgument("courseCode")));
        f.put("courseProgress", env -> {
            Map<String, Object> c = lookup(s, "_courses", env.getArgument("courseCode"));
            int n = 0;
            if (c != null) for (Map<String, Object> b : maps(c.get("bundles"))) for (Map<String, Object> t : maps(b.get("topics"))) if (Content.topicDone(u(env), t)) n++;
            return map("numberOfCompletedTopics", n);
        });
        f.put("contentSearchResult", env -> search(env.getArgument("keyword")));
        f.put("myEdgeLesson", env -> obj(u(env).get("edgeLessons")).get(str(env.getArgument("courseCode"))));
        f.put("elementaryAllSubjects", env -> s.get("elementarySubjects"));
        f.put("elementaryCoursesBySubjectAndGrade", env -> maps(s.get("elementaryCourses")).stream()
                .filter(c -> same(env.getArgument("subjectCode"), c.get("subjectCode")) && same(env.getArgument("gradeCode"), c.get("gradeCode"))).toList());
        f.put("elementaryLastStudiedLesson", env -> lastStudied(u(env), at -> at.containsKey("elementary")
                && same(env.getArgument("subjectCode"), obj(at.get("course")).get("subjectCode"))
                && same(env.getArgument("gradeCode"), obj(at.get("course")).get("gradeCode"))));
        f.put("elementaryTopic", env -> {
            Map<String, Object> at = lookup(s, "_topics", env.getArgument("topicCode"));
            return at == null || !at.containsKey("elementary") ? null : at.get("topic");
        });
        f.put("lastStudiedLessonSessionOnLesson", env -> lastSession(u(env), env.getArgument("lessonCode")));
        f.put("myDailyDrataVia", env -> daily(u(env), LocalDate.parse(env.getArgument("date")), false));
        f.put("myElementaryDailyDrataVia", env -> daily(u(env), LocalDate.parse(env.getArgument("date")), true));
        f.put("myWeeklyDrataVia", env -> weekly(u(env), LocalDate.parse(env.getArgument("targetDate")), false));
        f.put("myElementaryWeeklyDrataVia", env -> weekly(u(env), LocalDate.parse(env.getArgument("targetDate")), true));
        f.put("weeklyUsage", env -> Content.weeklyUsage(u(env), LocalDate.parse(env.getArgument("startDate"))));
        f.put("totalUsage", env -> map("elapsedSec", Content.elapsed(maps(u(env).get("records"))),
                "numberOfDays", (int) maps(u(env).get("records")).stream().map(r -> r.get("date")).distinct().count()));
        f.put("prefecture", env -> lookup(s, "_prefectures", env.getArgument("prefectureCode")));
        f.put("city", env -> lookup(s, "_cities", env.getArgument("cityCode")));
        f.put("myAlnoVioCourses", env -> {
            Map<String, Object> av = Content.upcomingAlnoVio(s, u(env));
            List<Object> subjects = av == null ? List.of() : maps(av.get("pageRanges")).stream().map(p -> obj(p.get("subject")).get("code")).toList();
            return maps(s.get("courses")).stream().filter(c -> Objects.equals(c.get("gradeCode"), u(env).get("gradeCode"))
                    && (subjects.isEmpty() || subjects.contains(c.get("subjectCode")))).toList();
        });
        f.put("myAlnoVio", env -> maps(u(env).get("alnoVios")).stream().filter(av -> Objects.equals(av.get("id"), env.getArgument("alnoVioId")))
                .map(av -> Content.alnoVioView(s, av)).findFirst().orElse(null));
        f.put("myRegularExams", env -> {
            List<?> states = env.getArgument("temporalStates");
            return maps(u(env).get("alnoVios")).stream().map(av -> Content.alnoVioView(s, av))
                    .filter(v -> states == null || states.contains(v.get("temporalState"))).toList();
        });
        // Any other Query field is read from the account first, then from the shared state.
        DataFetcher<?> plain = env -> u(env).containsKey(env.getField().getName()) ? u(env).get(env.getField().getName())
                : s.get(env.getField().getName());
        return TypeRuntimeWiring.newTypeWiring("Query").dataFetchers(f).defaultDataFetcher(plain).build();
    }

    private Object mySchool(Map<String, Object> u) {
        if (u.get("unlistedSchool") != null) return map("__typename", "UnlistedSchool", "name", u.get("unlistedSchool"));
        return lookup(s, "_schools", u.get("schoolCode"));
    }

    private boolean masteredToday(Map<String, Object> u) {
        return Content.records(u, today(), today()).stream()
                .anyMatch(r -> "question".equals(r.get("kind")) && num(r.get("correct")) == num(r.get("total")));
    }

    private Map<String, Object> badges(Map<String, Object> u) {
        int lessons = obj(u.get("progress")).size();
        List<?> confirmed = (List<?>) u.getOrDefault("confirmedBadges", List.of());
        int achieved = 0;
        Map<String, Object> latest = null;
        for (Map<String, Object> series : maps(s.get("achievementBadgeSeries"))) {
            for (Map<String, Object> b : maps(series.get("achievementBadges"))) {
                if (num(b.get("lessons")) > lessons) continue;
                achieved++;
                if (!confirmed.contains(b.get("id"))) latest = b;
            }
        }
        return map("totalAchievedCount", achieved, "latestUnconfirmedAchievedBadge", latest, "achievementBadgeSeries", s.get("achievementBadgeSeries"));
    }

    private List<Object> subjectStates(Map<String, Object> u, boolean preselected) {
        List<?> chosen = (List<?>) u.get("learningSubjects");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sub : maps(s.get("subjects"))) {
            if (!"MAIN".equals(sub.get("type"))) continue;
            boolean selected = chosen.isEmpty() && preselected ? List.of("MATH", "ENGLISH").contains(sub.get("code")) : chosen.contains(sub.get("code"));
            out.add(map("subject", sub, "selected", selected));
        }
        return out;
    }

    private List<Map<String, Object>> seriesCourses(Object seriesCode) {
        return maps(s.get("elementaryCourses")).stream().filter(c -> Objects.equals(c.get("seriesCode"), seriesCode)).toList();
    }

    private Map<String, Object> pointer(Map<String, Object> u, Object series, Object lessonCode) {
        Map<String, Object> at = lookup(s, "_lessons", lessonCode);
        Map<String, Object> course = obj(at.get("course"));
        boolean all = seriesCourses(series).stream().allMatch(c -> maps(c.get("topics")).stream().allMatch(t -> Content.topicDone(u, t)));
        Map<String, Object> lesson = obj(at.get("lesson"));
        return map("seriesCode", series, "subject", course.get("subject"), "pointer", map("learnedAllLessons", all, "name", lesson.get("name"),
                "grade", lookup(s, "_grades", course.get("gradeCode")), "lesson", lesson, "topic", at.get("topic")));
    }

    /** One entry per grade (course) of the series, as the app's list adapter reads it; the series' first mission is the standard pace. */
    private List<Object> monthly(Map<String, Object> u, Object series) {
        Map<String, Object> current = lookup(s, "_lessons", obj(u.get("seriesPointers")).get(str(series)));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : seriesCourses(series)) {
            Map<String, Object> grade = lookup(s, "_grades", c.get("gradeCode"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> t : maps(c.get("topics"))) {
                items.add(map("name", t.get("name"), "inProgress", current != null && current.get("topic") == t, "isCompleted", Content.topicDone(u, t),
                        "isStandardPace", out.isEmpty() && items.isEmpty(), "grade", grade, "lesson", maps(t.get("lessons")).get(0), "elementaryTopic", t));
            }
            out.add(map("grade", grade, "monthlyFirstRecommendedLessons", items));
        }
        return out;
    }

    private List<Map<String, Object>> schoolbookList(Map<String, Object> u) {
        Map<String, Object> school = lookup(s, "_schools", u.get("schoolCode"));
        Map<String, Object> presets = school == null ? Map.of() : obj(school.get("presets"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sub : maps(s.get("subjects"))) {
            Object code = sub.get("code");
            if (maps(s.get("schoolbookSeries")).stream().noneMatch(sb -> code.equals(sb.get("subjectCode")))) continue;
            Object chosen = obj(u.get("schoolbook")).get(str(code));
            if ("NOT_APPLICABLE".equals(chosen)) out.add(map("__typename", "NotApplicableSchoolbookSeries", "subject", sub));
            else if (chosen != null) out.add(lookup(s, "_series", chosen));
            else out.add(map("__typename", "NotRegisteredSchoolbookSeries", "subject", sub,
                        "presetSchoolbookSeries", lookup(s, "_series", presets.get(str(code)))));
        }
        return out;
    }

    private Map<String, Object> search(String keyword) {
        String k = keyword == null ? "" : keyword.toLowerCase();
        List<Object> courses = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> c : maps(s.get("courses"))) {
            List<Object> hits = new ArrayList<>();
            for (Map<String, Object> b : maps(c.get("bundles"))) {
                for (Map<String, Object> t : maps(b.get("topics"))) {
                    boolean hit = str(t.get("name")).toLowerCase().contains(k)
                            || maps(t.get("lessons")).stream().anyMatch(l -> str(l.get("name")).toLowerCase().contains(k));
                    if (!k.isEmpty() && hit) hits.add(t.get("code"));
                }
            }
            if (hits.isEmpty()) continue;
            count += hits.size();
            Map<String, Object> fc = Content.filteredCourse(c, hits);
            for (Map<String, Object> b : maps(fc.get("bundles"))) {
                List<Object> tagged = new ArrayList<>();
                for (Map<String, Object> t : maps(b.get("topics"))) {
                    Map<String, Object> copy = new LinkedHashMap<>(t);
                    copy.put("tarasearchRefValue", "search:" + keyword + ":" + t.get("code"));
                    tagged.add(copy);
                }
                b.put("topics", tagged);
            }
            courses.add(fc);
        }
        return map("count", count, "courses", courses);
    }

    private Map<String, Object> lastSession(Map<String, Object> u, Object lessonCode) {
        List<Map<String, Object>> rs = maps(u.get("records"));
        for (int i = rs.size() - 1; i >= 0; i--) {
            Map<String, Object> r = rs.get(i);
            if (!Objects.equals(r.get("lessonCode"), lessonCode)) continue;
            Map<String, Object> at = lookup(s, "_lessons", lessonCode);
            List<Object> answers = new ArrayList<>();
            for (int a = 0; a < num(r.get("total")); a++) answers.add(map("isCorrect", a < num(r.get("correct"))));
            return map("id", r.getOrDefault("sessionId", "record-" + i), "lessonCode", lessonCode,
                    "topicCode", at == null ? null : obj(at.get("topic")).get("code"),
                    "shouldRestudy", num(r.get("correct")) < num(r.get("total")),
                    "lessonSessionContentUsages", List.of(map("__typename", "LessonSessionQuestionUsage", "lessonSessionAnswerUsages", answers)));
        }
        return null;
    }

    private Map<String, Object> daily(Map<String, Object> u, LocalDate d, boolean elementary) {
        List<Map<String, Object>> rs = Content.records(u, d, d);
        Map<String, Object> out = map("elapsedSec", Content.elapsed(rs), "completedLessonCount", Content.completedLessonCount(rs),
                "courseReports", Content.courseReports(s, u, rs, elementary));
        if (!elementary) out.put("completedMissionCount", completedMissions(u, rs, null));
        return out;
    }

    private int completedMissions(Map<String, Object> u, List<Map<String, Object>> rs, String type) {
        return (int) rs.stream().map(r -> Content.findMission(u, r.get("missionId"))).filter(Objects::nonNull).distinct()
                .filter(m -> type == null || type.equals(m.get("__typename")))
                .filter(m -> str(Content.missionView(s, u, m).get("status")).startsWith("completed")).count();
    }

    private Map<String, Object> weekly(Map<String, Object> u, LocalDate d, boolean elementary) {
        LocalDate from = Content.weekStart(d);
        List<Map<String, Object>> rs = Content.records(u, from, from.plusDays(6));
        Map<String, Object> out = map("dateFrom", from.toString(), "dateTo", from.plusDays(6).toString(),
                "completedLessonCount", Content.completedLessonCount(rs), "courseReports", Content.courseReports(s, u, rs, elementary));
        if (!elementary) {
            int missions = Math.max(1, maps(u.get("missions")).size());
            long reviews = Math.max(1, maps(u.get("missions")).stream().filter(m -> "ReviewSolmeRa".equals(m.get("__typename"))).count());
            int done = completedMissions(u, rs, null);
            int reviewDone = completedMissions(u, rs, "ReviewSolmeRa");
            out.put("completedMissionCount", done);
            out.put("completedMissionPercentage", 100 * done / missions);
            out.put("completedReviewSolmeRaCount", reviewDone);
            out.put("completedReviewSolmeRaPercentage", (int) (100 * reviewDone / reviews));
            out.put("weeklyUsage", Content.weeklyUsage(u, from));
        }
        return out;
    }

    // ---- Mutation ----

    private TypeRuntimeWiring mutation() {
        @SuppressWarnings("rawtypes") Map<String, DataFetcher> f = new LinkedHashMap<>();
        DataFetcher<?> ok = env -> map("clientMutationId", in(env).get("clientMutationId"));
        f.put("finishCalvoTra", env -> {
            u(env).put("calvoTraFinishedOn", today().toString());
            return ok.get(env);
        });
        f.put("confirmLatestUnconfirmedAchievedBadge", env -> {
            Map<String, Object> latest = obj(badges(u(env)).get("latestUnconfirmedAchievedBadge"));
            if (latest != null) {
                List<Object> confirmed = new ArrayList<>((List<?>) u(env).getOrDefault("confirmedBadges", List.of()));
                confirmed.add(latest.get("id"));
                u(env).put("confirmedBadges", confirmed);
            }
            return ok.get(env);
        });
        f.put("enterLandenixRoom", env -> map("presignedUrl", server.baseUrl() + "landenix/room?user=" + u(env).get("userId") + "&coins=" + u(env).get("coins")));
        f.put("enterLandenixGacha", env -> map("presignedUrl", server.baseUrl() + "landenix/gacha?user=" + u(env).get("userId") + "&coins=" + u(env).get("coins")));
        f.put("updateMySoundSetting", env -> {
            u(env).put("soundActivated", Boolean.TRUE.equals(in(env).get("activate")));
            return map("activated", u(env).get("soundActivated"));
        });
        f.put("updateMyLessonCountdownTimerSetting", env -> {
            u(env).put("countdownTimer", Boolean.TRUE.equals(in(env).get("shouldDisplay")));
            return map("shouldDisplay", u(env).get("countdownTimer"));
        });
        f.put("updateMySchoolbookSeriesList", env -> {
            Map<String, Object> chosen = obj(u(env).get("schoolbook"));
            for (Object code : (List<?>) in(env).getOrDefault("schoolbookSeriesNotApplicableSubjectCodes", List.of())) chosen.put(str(code), "NOT_APPLICABLE");
            for (Object code : (List<?>) in(env).getOrDefault("selectedSchoolbookSeriesCodes", List.of())) {
                Map<String, Object> sb = lookup(s, "_series", code);
                if (sb == null) throw new GraphQLException("unknown schoolbook series " + code);
                chosen.put(str(sb.get("subjectCode")), code);
            }
            return map("mySchoolbookSeriesList", schoolbookList(u(env)));
        });
        f.put("updateMySchoolbookSeriesListWithPreset", env -> {
            for (Map<String, Object> m : schoolbookList(u(env))) {
                Map<String, Object> preset = obj(m.get("presetSchoolbookSeries"));
                if (preset != null) obj(u(env).get("schoolbook")).put(str(preset.get("subjectCode")), preset.get("code"));
            }
            return ok.get(env);
        });
        f.put("updateMySchool", env -> {
            Object code = in(env).get("schoolCode");
            if (code != null && lookup(s, "_schools", code) == null) throw new GraphQLException("unknown school " + code);
            u(env).put("schoolCode", code);
            u(env).put("unlistedSchool", code == null ? in(env).get("unlistedSchool") : null);
            return map("mySchool", mySchool(u(env)));
        });
        f.put("finishOnboarding", env -> {
            u(env).put("isOnboardingFinished", true);
            return ok.get(env);
        });
        f.put("startLessonSession", env -> startLesson(u(env), in(env)));
        f.put("insertMyAlnoVioWithValidation", env -> saveAlnoVio(u(env), in(env), null));
        f.put("updateMyAlnoVioWithValidation", env -> saveAlnoVio(u(env), in(env), in(env).get("alnoVioId")));
        f.put("deleteMyAlnoVioWithValidation", env -> {
            if (mustConfirm(u(env), in(env))) return validation(false, List.of(), true);
            boolean removed = maps(u(env).get("alnoVios")).removeIf(av -> Objects.equals(av.get("id"), in(env).get("alnoVioId")));
            return validation(removed, removed ? List.of() : List.of("定期テストが見つかりません"), false);
        });
        f.put("insertMyAlnoVioAutomatically", env -> {
            if (mustConfirm(u(env), in(env))) return validation(false, List.of(), true);
            maps(u(env).get("alnoVios")).add(map("id", "av-auto-" + maps(u(env).get("alnoVios")).size(), "gradeCode", u(env).get("gradeCode"),
                    "kindId", maps(s.get("alnoVioKinds")).get(0).get("id"), "startDate", today().plusDays(30).toString(),
                    "endDate", today().plusDays(31).toString(), "isAutoScheduled", true, "pageRanges", new ArrayList<>()));
            u(env).put("remindAutoSchedule", false);
            return validation(true, List.of(), false);
        });
        f.put("upsertAlnoVioPageRangeWithValidation", env -> {
            Map<String, Object> av = maps(u(env).get("alnoVios")).stream().filter(a -> Objects.equals(a.get("id"), in(env).get("alnoVioId")))
                    .findFirst().orElse(null);
            List<Object> errors = new ArrayList<>();
            if (av == null) errors.add(map("message", "定期テストが見つかりません"));
            List<Map<String, Object>> ranges = new ArrayList<>();
            for (Map<String, Object> sp : maps(in(env).get("subjectPageRanges"))) {
                for (Map<String, Object> r : maps(sp.get("pageRanges"))) {
                    if (num(r.get("startPage")) > num(r.get("endPage"))) errors.add(map("message", "ページ範囲が正しくありません"));
                    ranges.add(map("subjectCode", sp.get("subjectCode"), "startPage", r.get("startPage"), "endPage", r.get("endPage")));
                }
            }
            if (errors.isEmpty()) {
                List<Object> subjects = maps(in(env).get("subjectPageRanges")).stream().map(sp -> sp.get("subjectCode")).toList();
                List<Map<String, Object>> kept = new ArrayList<>(maps(av.get("pageRanges")).stream().filter(r -> !subjects.contains(r.get("subjectCode"))).toList());
                kept.addAll(ranges);
                av.put("pageRanges", kept);
            }
            return map("errors", errors);
        });
        f.put("markAsAlnoVioAutoScheduleReminderCompleted", env -> {
            u(env).put("remindAutoSchedule", false);
            return ok.get(env);
        });
        f.put("confirmMissions", env -> {
            List<Object> confirmed = new ArrayList<>();
            for (Object id : (List<?>) in(env).getOrDefault("missionIds", List.of())) {
                Map<String, Object> m = Content.findMission(u(env), id);
                if (m != null && "completed_not_confirmed".equals(Content.missionView(s, u(env), m).get("status"))) {
                    m.put("confirmed", true);
                    confirmed.add(id);
                }
            }
            return map("confirmedMissionIds", confirmed);
        });
        f.put("selectLearningSubjects", env -> {
            u(env).put("learningSubjects", new ArrayList<>((List<?>) in(env).getOrDefault("subjects", List.of())));
            return ok.get(env);
        });
        f.put("upsertMyEdgeLesson", env -> {
            Map<String, Object> at = lookup(s, "_lessons", in(env).get("lessonCode"));
            if (at == null) return map("isSuccess", false);
            obj(u(env).get("edgeLessons")).put(str(in(env).get("courseCode")), map("topicCode", in(env).get("topicCode"), "lessonCode", in(env).get("lessonCode")));
            // The course's standard-pace mission is made again from the new start: the course's topics from the chosen one on.
            List<Object> from = new ArrayList<>();
            for (Map<String, Object> b : maps(lookup(s, "_courses", in(env).get("courseCode")).get("bundles"))) {
                for (Map<String, Object> t : maps(b.get("topics"))) {
                    if (!from.isEmpty() || Objects.equals(t.get("code"), in(env).get("topicCode"))) from.add(t.get("code"));
                }
            }
            for (Map<String, Object> m : maps(u(env).get("missions"))) {
                if ("StandardPaceSolmeRa".equals(m.get("__typename")) && Objects.equals(m.get("courseCode"), in(env).get("courseCode"))) {
                    m.put("topicCodes", from);
                }
            }
            return map("isSuccess", true);
        });
        f.put("calculateRecommendedLessonsState", env -> map("recommendedLessonsState", recommended(u(env))));
        f.put("passElementaryOnboardingSavepoint", env -> {
            List<Object> left = new ArrayList<>((List<?>) u(env).get("savepoints"));
            left.remove(in(env).get("savepoint"));
            u(env).put("savepoints", left);
            return ok.get(env);
        });
        f.put("updateRecommendedLessonAnimationStatus", env -> {
            for (Map<String, Object> rl : maps(u(env).get("recommendedLessons"))) {
                if (Objects.equals(rl.get("id"), in(env).get("recommendedLessonId"))) rl.put("animationStatus", "completedConfirmed");
            }
            return ok.get(env);
        });
        f.put("updateRecommendedLessonsStateAnimationStatus", env -> {
            u(env).put("recommendedAnimationStatus", "completedConfirmed");
            return ok.get(env);
        });
        f.put("updateRecommendedLessonsByPointer", env -> {
            Map<String, Object> at = lookup(s, "_lessons", in(env).get("lessonCode"));
            if (at == null) throw new GraphQLException("unknown lesson " + in(env).get("lessonCode"));
            obj(u(env).get("seriesPointers")).put(str(in(env).get("seriesCode")), in(env).get("lessonCode"));
            List<Map<String, Object>> rls = maps(u(env).get("recommendedLessons"));
            rls.removeIf(rl -> Boolean.TRUE.equals(rl.get("mostRecommended")));
            rls.add(0, map("id", "rl-" + in(env).get("lessonCode"), "lessonCode", in(env).get("lessonCode"),
                    "animationStatus", "notCompleted", "mostRecommended", true));
            u(env).put("recommendedAnimationStatus", "notCompleted");
            return ok.get(env);
        });
        return TypeRuntimeWiring.newTypeWiring("Mutation").dataFetchers(f).build();
    }

    private Map<String, Object> recommended(Map<String, Object> u) {
        List<Object> lessons = new ArrayList<>();
        boolean allDone = !maps(u.get("recommendedLessons")).isEmpty();
        for (Map<String, Object> rl : maps(u.get("recommendedLessons"))) {
            Map<String, Object> at = lookup(s, "_lessons", rl.get("lessonCode"));
            boolean done = Content.status(u, rl.get("lessonCode")) != null;
            allDone &= done;
            if (done && "notCompleted".equals(rl.get("animationStatus"))) rl.put("animationStatus", "completedNotConfirmed");
            Map<String, Object> course = obj(at.get("course"));
            lessons.add(map("id", rl.get("id"), "topicCode", obj(at.get("topic")).get("code"), "animationStatus", rl.get("animationStatus"),
                    "mostRecommended", rl.get("mostRecommended"), "lesson", at.get("lesson"), "subject", course.get("subject"),
                    "grade", lookup(s, "_grades", course.get("gradeCode"))));
        }
        if (allDone && "notCompleted".equals(u.get("recommendedAnimationStatus"))) u.put("recommendedAnimationStatus", "completedNotConfirmed");
        return map("animationStatus", u.getOrDefault("recommendedAnimationStatus", "notCompleted"), "lessons", lessons);
    }

    private Map<String, Object> startLesson(Map<String, Object> u, Map<String, Object> in) {
        Map<String, Object> at = lookup(s, "_lessons", in.get("lessonCode"));
        if (at == null) throw new GraphQLException("unknown lesson " + in.get("lessonCode"));
        Map<String, Object> lesson = obj(at.get("lesson"));
        Object plan = lesson.get("requiredPlan");
        if (plan != null && !plan.equals(u.get("contractPlan"))) {
            return map("__typename", "AuthorizationError", "reason", map("__typename", "RequiredPlan", "requiredPlan", plan));
        }
        // The stand-in has no lesson player: a started session counts as finished with every answer right.
        String id = "ls-" + u.get("userId") + "-" + (maps(u.get("records")).size() + 1);
        Map<String, Object> record = map("date", today().toString(), "finishedAt", today() + "T" + java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")),
                "lessonCode", in.get("lessonCode"), "kind", "question", "elapsedSec", Math.max(60, num(lesson.get("durationMs")) / 1000),
                "correct", 5, "total", 5, "missionId", in.get("missionId"), "restudy", Boolean.TRUE.equals(in.get("isRestudy")), "sessionId", id);
        maps(u.get("records")).add(record);
        obj(u.get("progress")).put(str(in.get("lessonCode")), "mastered");
        u.put("coins", num(u.get("coins")) + 10);
        String path = (at.containsKey("elementary") ? "/webview/elementary/lesson/" : "/webview/lesson/") + in.get("lessonCode") + "?session=" + id;
        return map("__typename", "StartLessonSessionResult", "lessonSession",
                map("id", id, "learningUrlPath", path, "topicCode", obj(at.get("topic")).get("code"), "lessonCode", in.get("lessonCode")));
    }

    private boolean mustConfirm(Map<String, Object> u, Map<String, Object> in) {
        return !Boolean.TRUE.equals(in.get("confirmedToRecreateMissions"))
                && maps(u.get("missions")).stream().anyMatch(m -> "AlnoVioMission".equals(m.get("__typename")));
    }

    private static Map<String, Object> validation(boolean success, List<String> errors, boolean confirm) {
        return map("isSuccess", success, "errorMessages", errors, "shouldConfirmToRecreateMissions", confirm);
    }

    private Map<String, Object> saveAlnoVio(Map<String, Object> u, Map<String, Object> in, Object id) {
        List<String> errors = new ArrayList<>();
        if (in.get("startDate") == null || in.get("endDate") == null) errors.add("日付を入力してください");
        else if (LocalDate.parse(str(in.get("startDate"))).isAfter(LocalDate.parse(str(in.get("endDate"))))) errors.add("終了日は開始日より後にしてください");
        if (lookup(s, "_kinds", in.get("alnoVioKindId")) == null) errors.add("テストの種類を選んでください");
        if (lookup(s, "_grades", in.get("gradeCode")) == null) errors.add("学年を選んでください");
        Map<String, Object> av = id == null ? map("id", "av-" + (maps(u.get("alnoVios")).size() + 1), "isAutoScheduled", false, "pageRanges", new ArrayList<>())
                : maps(u.get("alnoVios")).stream().filter(a -> Objects.equals(a.get("id"), id)).findFirst().orElse(null);
        if (av == null) errors.add("定期テストが見つかりません");
        if (!errors.isEmpty()) return validation(false, errors, false);
        if (mustConfirm(u, in)) return validation(false, List.of(), true);
        av.put("gradeCode", in.get("gradeCode"));
        av.put("kindId", in.get("alnoVioKindId"));
        av.put("startDate", in.get("startDate"));
        av.put("endDate", in.get("endDate"));
        if (id == null) maps(u.get("alnoVios")).add(av);
        return validation(true, List.of(), false);
    }
}
