// Stand-in for the app's backend: links the seed content together and computes per-account views (progress, missions, reports).
package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.maps;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Content {
    private Content() {
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** Adds the links the schema walks (topic.bundle, school.city ...) and the "_" indexes used by the resolvers. */
    static void link(Map<String, Object> s) {
        Map<String, Object> subjects = index(s, "subjects", "_subjects");
        Map<String, Object> grades = index(s, "grades", "_grades");
        Map<String, Object> publishers = index(s, "publishers", "_publishers");
        Map<String, Object> series = index(s, "schoolbookSeries", "_series");
        Map<String, Object> categories = index(s, "categories", "_categories");
        index(s, "alnoVioKinds", "_kinds");
        for (Map<String, Object> sb : maps(s.get("schoolbookSeries"))) {
            sb.put("__typename", "SchoolbookSeries");
            sb.put("publisher", publishers.get(sb.get("publisherCode")));
            sb.put("subject", subjects.get(sb.get("subjectCode")));
        }
        Map<String, Object> lessons = new LinkedHashMap<>();
        Map<String, Object> topics = new LinkedHashMap<>();
        s.put("_lessons", lessons);
        s.put("_topics", topics);
        for (Map<String, Object> c : maps(s.get("courses"))) {
            c.put("subject", subjects.get(c.get("subjectCode")));
            c.put("category", categories.get(c.get("categoryCode")));
            c.put("schoolbookSeries", series.get(c.get("schoolbookSeriesCode")));
            for (Map<String, Object> b : maps(c.get("bundles"))) {
                for (Map<String, Object> t : maps(b.get("topics"))) {
                    t.put("bundle", b);
                    topics.put(str(t.get("code")), map("topic", t, "bundle", b, "course", c));
                    for (Map<String, Object> l : maps(t.get("lessons"))) {
                        l.put("contents", List.of(map("__typename", "Instruction", "video",
                                map("url", null, "durationMs", l.get("durationMs")))));
                        lessons.put(str(l.get("code")), map("lesson", l, "topic", t, "bundle", b, "course", c));
                    }
                }
            }
        }
        Map<String, Object> esubjects = index(s, "elementarySubjects", "_esubjects");
        for (Map<String, Object> es : maps(s.get("elementarySubjects"))) {
            List<Object> g = new ArrayList<>();
            for (Object code : (List<?>) es.get("availableGradeCodes")) g.add(grades.get(code));
            es.put("availableGrades", g);
        }
        for (Map<String, Object> c : maps(s.get("elementaryCourses"))) {
            c.put("subject", esubjects.get(c.get("subjectCode")));
            for (Map<String, Object> t : maps(c.get("topics"))) {
                t.put("course", c);
                topics.put(str(t.get("code")), map("topic", t, "course", c, "elementary", true));
                for (Map<String, Object> l : maps(t.get("lessons"))) {
                    lessons.put(str(l.get("code")), map("lesson", l, "topic", t, "course", c, "elementary", true));
                }
            }
        }
        Map<String, Object> schools = new LinkedHashMap<>();
        Map<String, Object> cities = new LinkedHashMap<>();
        s.put("_schools", schools);
        s.put("_cities", cities);
        index(s, "prefectures", "_prefectures");
        for (Map<String, Object> p : maps(s.get("prefectures"))) {
            for (Map<String, Object> city : maps(p.get("cities"))) {
                city.put("prefecture", p);
                cities.put(str(city.get("code")), city);
                for (Map<String, Object> school : maps(city.get("schools"))) {
                    school.put("__typename", "School");
                    school.put("city", city);
                    schools.put(str(school.get("code")), school);
                }
            }
        }
        Map<String, Object> courses = index(s, "courses", "_courses");
        for (Map<String, Object> hs : maps(s.get("highSchoolDradeZoSubjects"))) {
            List<Object> cs = new ArrayList<>();
            for (Object code : (List<?>) hs.get("courseCodes")) cs.add(courses.get(code));
            hs.put("courses", cs);
        }
        for (Map<String, Object> a : maps(s.get("accounts"))) {
            defaults(a);
            for (Map<String, Object> r : maps(a.get("records"))) r.put("finishedAt", r.get("date") + "T18:00:00");
        }
    }

    /** Fills the per-account keys an account may leave out. */
    static Map<String, Object> defaults(Map<String, Object> a) {
        for (String k : List.of("schoolbook", "features", "edgeLessons", "progress", "seriesPointers")) a.putIfAbsent(k, new LinkedHashMap<>());
        for (String k : List.of("learningSubjects", "savepoints", "recommendedLessons", "missions", "alnoVios", "records", "confirmedBadges")) {
            a.putIfAbsent(k, new ArrayList<>());
        }
        a.putIfAbsent("recommendedAnimationStatus", "notCompleted");
        return a;
    }

    private static Map<String, Object> index(Map<String, Object> s, String list, String key) {
        Map<String, Object> idx = new LinkedHashMap<>();
        for (Map<String, Object> m : maps(s.get(list))) idx.put(str(m.containsKey("code") ? m.get("code") : m.get("id")), m);
        s.put(key, idx);
        return idx;
    }

    static Map<String, Object> lookup(Map<String, Object> s, String index, Object code) {
        return code == null ? null : obj(obj(s.get(index)).get(str(code)));
    }

    // ---- progress ----

    static String status(Map<String, Object> u, Object lessonCode) {
        return str(obj(u.get("progress")).get(str(lessonCode)));
    }

    static Map<String, Object> lessonProgress(Map<String, Object> u, Object lessonCode) {
        String st = status(u, lessonCode);
        return st == null ? null : map("status", st, "lessonCode", lessonCode);
    }

    static Map<String, Object> topicProgress(Map<String, Object> u, Map<String, Object> topic) {
        List<Map<String, Object>> ls = maps(topic.get("lessons"));
        int done = 0;
        int mastered = 0;
        for (Map<String, Object> l : ls) {
            String st = status(u, l.get("code"));
            if (st != null) done++;
            if ("mastered".equals(st)) mastered++;
        }
        String st = done == 0 ? "not_started" : done < ls.size() ? "in_progress" : mastered == ls.size() ? "mastered" : "completed";
        return map("status", st, "topicCode", topic.get("code"), "progressCount", done, "totalCount", ls.size());
    }

    static boolean topicDone(Map<String, Object> u, Map<String, Object> topic) {
        String st = str(topicProgress(u, topic).get("status"));
        return st.equals("completed") || st.equals("mastered");
    }

    // ---- missions ----

    static List<Map<String, Object>> missionViews(Map<String, Object> s, Map<String, Object> u, List<?> statuses, String courseCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : maps(u.get("missions"))) {
            Map<String, Object> v = missionView(s, u, m);
            if (statuses != null && !statuses.contains(v.get("status"))) continue;
            if (courseCode != null && !courseCode.equals(m.get("courseCode"))) continue;
            out.add(v);
        }
        return out;
    }

    static Map<String, Object> missionView(Map<String, Object> s, Map<String, Object> u, Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        Map<String, Object> course = lookup(s, "_courses", m.get("courseCode"));
        List<Map<String, Object>> topics = new ArrayList<>();
        int total = 0;
        int done = 0;
        for (Object tc : (List<?>) m.get("topicCodes")) {
            Map<String, Object> t = obj(lookup(s, "_topics", tc).get("topic"));
            topics.add(t);
            Map<String, Object> p = topicProgress(u, t);
            total += num(p.get("totalCount"));
            done += num(p.get("progressCount"));
        }
        v.put("totalCount", total);
        v.put("progressCount", done);
        v.put("status", Boolean.TRUE.equals(m.get("locked")) ? "locked" : done < total ? "open"
                : Boolean.TRUE.equals(m.get("confirmed")) ? "completed_confirmed" : "completed_not_confirmed");
        v.put("course", course);
        v.put("_topics", topics);
        Map<String, Object> next = topics.stream().filter(t -> !topicDone(u, t)).findFirst().orElse(topics.get(0));
        v.put("recommendedTopic", map("recommendCode", m.get("recommendCode"), "topic", next));
        List<Object> tls = new ArrayList<>();
        for (Map<String, Object> t : topics) tls.add(topicLessonItem(u, m, t));
        v.put("recommendedTopicLessons", tls);
        v.put("courseFilteredByRecommendedTopics", map("course", filteredCourse(course, m.get("topicCodes"))));
        return v;
    }

    static Map<String, Object> topicLessonItem(Map<String, Object> u, Map<String, Object> m, Map<String, Object> t) {
        List<Map<String, Object>> ls = maps(t.get("lessons"));
        Map<String, Object> newest = ls.stream().filter(l -> status(u, l.get("code")) == null).findFirst().orElse(ls.get(ls.size() - 1));
        return map("recommendCode", m.get("recommendCode"), "topicCode", t.get("code"), "label", m.get("label"),
                "topicLesson", map("newestLesson", newest, "topic", t), "_done", topicDone(u, t));
    }

    /** A copy of the course keeping only the given topics (null keeps all); topics tagged for search when ref != null. */
    static Map<String, Object> filteredCourse(Map<String, Object> course, Object topicCodes) {
        Map<String, Object> c = new LinkedHashMap<>(course);
        List<Object> bundles = new ArrayList<>();
        for (Map<String, Object> b : maps(course.get("bundles"))) {
            List<Object> ts = new ArrayList<>();
            for (Map<String, Object> t : maps(b.get("topics"))) {
                if (topicCodes == null || ((List<?>) topicCodes).contains(t.get("code"))) ts.add(t);
            }
            if (!ts.isEmpty()) {
                Map<String, Object> nb = new LinkedHashMap<>(b);
                nb.put("topics", ts);
                bundles.add(nb);
            }
        }
        c.put("bundles", bundles);
        return c;
    }

    // ---- study records ----

    static List<Map<String, Object>> records(Map<String, Object> u, LocalDate from, LocalDate to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : maps(u.get("records"))) {
            LocalDate d = LocalDate.parse(str(r.get("date")));
            if (!d.isBefore(from) && !d.isAfter(to)) out.add(r);
        }
        return out;
    }

    static int elapsed(List<Map<String, Object>> rs) {
        return rs.stream().mapToInt(r -> num(r.get("elapsedSec"))).sum();
    }

    static LocalDate weekStart(LocalDate d) {
        return d.with(DayOfWeek.MONDAY);
    }

    static Map<String, Object> weeklyUsage(Map<String, Object> u, LocalDate from) {
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = from.plusDays(i);
            days.add(map("date", d.toString(), "elapsedSec", elapsed(records(u, d, d))));
        }
        return map("elapsedSec", elapsed(records(u, from, from.plusDays(6))), "dailyUsages", days);
    }

    static int streak(Map<String, Object> u) {
        LocalDate d = today();
        if (records(u, d, d).isEmpty()) d = d.minusDays(1);
        int n = 0;
        while (!records(u, d, d).isEmpty()) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Session report for one record; previous records of the same lesson give the cumulative count and previous rate. */
    static Map<String, Object> sessionReport(Map<String, Object> s, Map<String, Object> u, Map<String, Object> r, boolean elementary) {
        int cumulative = 0;
        Integer previous = null;
        for (Map<String, Object> o : maps(u.get("records"))) {
            if (!Objects.equals(o.get("lessonCode"), r.get("lessonCode"))) continue;
            if (o == r) break;
            cumulative++;
            if (o.get("total") != null) previous = percent(o);
        }
        boolean question = "question".equals(r.get("kind"));
        Map<String, Object> rep = map("__typename", question ? (elementary ? "ElementaryQuestionSessionReport" : "QuestionSessionReport")
                        : (elementary ? "ElementarySlideSessionReport" : "VideoSessionReport"),
                "elapsedSec", r.get("elapsedSec"), "cumulativeCompletionCount", cumulative + 1, "finishedAt", r.get("finishedAt"));
        if (question) {
            rep.put("correctAnswerCount", r.get("correct"));
            rep.put("totalAnswerCount", r.get("total"));
            rep.put("correctAnswerPercentage", percent(r));
            rep.put("previousCorrectPercentage", previous);
            rep.put("studyType", Boolean.TRUE.equals(r.get("restudy")) ? "restudy" : "from_start");
            Map<String, Object> m = findMission(u, r.get("missionId"));
            rep.put("isViaReviewSolmeRa", m != null && "ReviewSolmeRa".equals(m.get("__typename")));
        }
        return rep;
    }

    static int percent(Map<String, Object> r) {
        return num(r.get("total")) == 0 ? 0 : 100 * num(r.get("correct")) / num(r.get("total"));
    }

    static Map<String, Object> findMission(Map<String, Object> u, Object id) {
        for (Map<String, Object> m : maps(u.get("missions"))) if (Objects.equals(m.get("id"), id)) return m;
        return null;
    }

    /** Course reports tree (course > [bundle >] topic > lesson > sessions); records of unknown lessons go to a deleted-content report. */
    static List<Object> courseReports(Map<String, Object> s, Map<String, Object> u, List<Map<String, Object>> rs, boolean elementary) {
        Map<Object, Map<String, Object>> byCourse = new LinkedHashMap<>();
        List<Object> deleted = new ArrayList<>();
        String pre = elementary ? "Elementary" : "";
        for (Map<String, Object> r : rs) {
            Map<String, Object> at = lookup(s, "_lessons", r.get("lessonCode"));
            if (at == null) {
                deleted.add(sessionReport(s, u, r, elementary));
                continue;
            }
            Map<String, Object> course = obj(at.get("course"));
            Map<String, Object> cr = byCourse.computeIfAbsent(course.get("code"), k -> map("__typename", pre + "CourseReport",
                    "name", course.get("name"), "subject", course.get("subject"), elementary ? "topicReports" : "bundleReports", new ArrayList<>()));
            List<Map<String, Object>> topicReports;
            if (elementary) {
                topicReports = maps(cr.get("topicReports"));
            } else {
                Map<String, Object> b = obj(at.getOrDefault("bundle", course));
                Map<String, Object> br = child(maps(cr.get("bundleReports")), b, "topicReports");
                topicReports = maps(br.get("topicReports"));
            }
            Map<String, Object> tr = child(topicReports, obj(at.get("topic")), "lessonReports");
            Map<String, Object> lr = child(maps(tr.get("lessonReports")), obj(at.get("lesson")), "lessonSessionReports");
            maps(lr.get("lessonSessionReports")).add(sessionReport(s, u, r, elementary));
        }
        List<Object> out = new ArrayList<>(byCourse.values());
        if (!deleted.isEmpty()) out.add(map("__typename", pre + "DeletedContentReport", "lessonSessionReports", deleted));
        return out;
    }

    private static Map<String, Object> child(List<Map<String, Object>> list, Map<String, Object> of, String childKey) {
        for (Map<String, Object> m : list) if (Objects.equals(m.get("code"), of.get("code"))) return m;
        Map<String, Object> m = map("name", of.get("name"), "code", of.get("code"), childKey, new ArrayList<>());
        list.add(m);
        return m;
    }

    static int completedLessonCount(List<Map<String, Object>> rs) {
        return (int) rs.stream().map(r -> r.get("lessonCode")).distinct().count();
    }

    // ---- regular exams ----

    static Map<String, Object> alnoVioView(Map<String, Object> s, Map<String, Object> av) {
        Map<String, Object> v = new LinkedHashMap<>(av);
        LocalDate start = LocalDate.parse(str(av.get("startDate")));
        LocalDate end = LocalDate.parse(str(av.get("endDate")));
        LocalDate t = today();
        v.put("grade", lookup(s, "_grades", av.get("gradeCode")));
        v.put("alnoVioKind", lookup(s, "_kinds", av.get("kindId")));
        v.put("temporalState", t.isBefore(start) ? "future" : t.isAfter(end) ? "past" : "current");
        v.put("daysToStartDate", (int) Math.max(0, start.toEpochDay() - t.toEpochDay()));
        v.put("preparationState", !t.isBefore(start) && !t.isAfter(end) ? "actual_period"
                : t.isBefore(start) && start.toEpochDay() - t.toEpochDay() <= 14 ? "preparation_period" : "none");
        List<Object> ranges = new ArrayList<>();
        for (Map<String, Object> r : maps(av.get("pageRanges"))) {
            ranges.add(map("subject", lookup(s, "_subjects", r.get("subjectCode")), "startPage", r.get("startPage"), "endPage", r.get("endPage")));
        }
        v.put("pageRanges", ranges);
        return v;
    }

    static Map<String, Object> upcomingAlnoVio(Map<String, Object> s, Map<String, Object> u) {
        Map<String, Object> best = null;
        for (Map<String, Object> av : maps(u.get("alnoVios"))) {
            if (LocalDate.parse(str(av.get("endDate"))).isBefore(today())) continue;
            if (best == null || str(av.get("startDate")).compareTo(str(best.get("startDate"))) < 0) best = av;
        }
        return best == null ? null : alnoVioView(s, best);
    }
}
