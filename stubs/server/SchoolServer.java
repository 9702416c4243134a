/*
 * Stand-in for the school server, which can't be had here: a JDK HttpServer on the loopback
 * address that serves the app's routes from a JSON data file mapping table names to rows. A GET
 * answers the rows of its table whose fields equal every filter parameter of its route (a "one"
 * route the first such row, or 404); a POST appends the body's rows, with the request's query
 * parameters added, to its table and answers how many it saved.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class SchoolServer {

    /** Method (ONE: a GET that answers one row), path, table, then the filter parameters. */
    private static final String[] ROUTES = {
            "GET login/user users enlistID password",
            "GET login/parent parents enlistID password",
            "GET login/student studentLogins enlistID password",
            "GET login/admin admins username password",
            "GET news news",
            "GET notices notices",
            "GET services services category",
            "ONE student/admission admission",
            "GET student/attendance attendance classId sectionId monthNo",
            "GET student/schedule schedule classId sectionId",
            "POST student/complain complains",
            "GET student/examSchedule examSchedule classId",
            "ONE student/fees fees studentId",
            "GET student/homework homework studentId",
            "ONE student/marks/group groupMarks classId examId",
            "ONE student/marks marks studentId examId",
            "GET student/examTypes examTypes classId",
            "GET student/remarks remarks studentId",
            "ONE student/marksheet/group groupMarksheets classId sectionId",
            "ONE student/marksheet marksheets studentId examId",
            "GET student/elibraryTypes elibraryTypes classId",
            "GET student/elibrary elibrary classId typeId",
            "GET teacher/classes classes userId flag",
            "GET teacher/attendance students classId sectionId",
            "POST teacher/attendance savedAttendance",
            "GET teacher/schedule teacherSchedule classId sectionId",
            "GET teacher/examTypes teacherExamTypes",
            "GET teacher/marks markEntryStudents classId sectionId subjectId examTypeId",
            "POST teacher/marks markEntries",
            "GET teacher/studentMarks markEntries studentId examTypeId",
            "GET teacher/homework pendingHomework employeeId classId sectionId subjectId",
            "GET teacher/homework/submissions homeworkSubmissions tranId",
            "POST teacher/homework/submissions submittedHomework",
            "GET teacher/remarkTypes remarkTypes",
            "POST teacher/remarks remarks",
    };

    private final JsonObject tables;
    private final HttpServer http;

    public SchoolServer(Path dataFile) throws IOException {
        tables = new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The rows of a table, as the data file gave them plus what was posted since. */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        for (String route : ROUTES) {
            String[] parts = route.split(" ");
            boolean get = method.equals("GET") && !parts[0].equals("POST");
            if (!parts[1].equals(path) || !get && !parts[0].equals(method)) {
                continue;
            }
            JsonArray table = table(parts[2]);
            if (!get) {
                JsonElement body = new JsonParser().parse(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                reply(exchange, 200, save(table, body, query));
                return;
            }
            JsonArray rows = new JsonArray();
            for (JsonElement row : table) {
                if (matches(row.getAsJsonObject(), query, parts)) {
                    rows.add(row);
                }
            }
            if (!parts[0].equals("ONE")) {
                reply(exchange, 200, rows);
            } else if (rows.size() > 0) {
                reply(exchange, 200, rows.get(0));
            } else {
                reply(exchange, 404, new JsonObject());
            }
            return;
        }
        reply(exchange, 404, new JsonObject());
    }

    private static boolean matches(JsonObject row, Map<String, String> query, String[] route) {
        for (int i = 3; i < route.length; i++) {
            JsonElement field = row.get(route[i]);
            if (field == null || field.isJsonNull() || !field.getAsString().equals(query.get(route[i]))) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject save(JsonArray table, JsonElement body, Map<String, String> query) {
        JsonArray rows = new JsonArray();
        if (body.isJsonArray()) {
            rows = body.getAsJsonArray();
        } else if (body.isJsonObject()) {
            rows.add(body);
        }
        for (JsonElement row : rows) {
            JsonObject saved = row.getAsJsonObject().deepCopy();
            query.forEach(saved::addProperty);
            table.add(saved);
        }
        int n = rows.size();
        String message = n > 0 ? "Saved " + n + " record(s)." : "Nothing to save.";
        JsonObject reply = new JsonObject();
        reply.addProperty("success", n > 0);
        reply.addProperty("IsSuccess", n > 0);
        reply.addProperty("message", message);
        reply.addProperty("ResponseMSG", message);
        return reply;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
