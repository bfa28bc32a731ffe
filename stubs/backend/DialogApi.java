// Part of the backend stand-in (see BackendServer): the paths of dialogs: comments and replies, folders, follows, VIP info, announcement, popup ads.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DialogApi {
    static final int COMMENT_PAGE = 20;
    static final int REPLY_PAGE = 10;
    private static final Map<BackendServer, DialogApi> STATES = new ConcurrentHashMap<>();

    /** A comment: a short video's, a movie's, or a reply to a movie comment. */
    public static final class Comment {
        public int id;
        public String uid;
        public String nick_name;
        public String avatar;
        public String content;
        public String create_time;
        public int sex;
        public int up_num;
        /** The movie a movie comment is on (null for replies and short-video comments). */
        public String movie_id;
        public final Set<String> likedBy = new HashSet<>();
        public final List<Comment> replies = new ArrayList<>();
    }

    public static final class Folder {
        public String id;
        public String title;
        public final List<String> videos = new ArrayList<>();
    }

    /** Short-video comments by video id, newest first. */
    public final Map<String, List<Comment>> shortComments = new ConcurrentHashMap<>();
    /** Movie comments and their replies by id. */
    public final Map<Integer, Comment> comments = new ConcurrentHashMap<>();
    /** Folders by user id. */
    public final Map<String, List<Folder>> folders = new ConcurrentHashMap<>();
    public final List<String> reports = new ArrayList<>();
    /** The announcement {title, content} and the popup ads [{pic, url}], as the seed gives them. */
    public JsonObject placard;
    public com.google.gson.JsonArray popupAds = new com.google.gson.JsonArray();
    public final List<JsonObject> shortVideos = new ArrayList<>();
    private int nextId = 1;

    private DialogApi() {
    }

    public static DialogApi of(BackendServer backend) {
        return STATES.get(backend);
    }

    static void register(BackendServer backend) {
        DialogApi api = new DialogApi();
        STATES.put(backend, api);
        api.seed(backend.seed.getAsJsonObject("dialogs"));
        backend.handle("/api/app/getShortVideos", api::getShortVideos);
        backend.handle("/api/app/getComments", api::getComments);
        backend.handle("/api/app/postComment", api::postComment);
        backend.handle("/api/app/getMovieComments", api::getMovieComments);
        backend.handle("/api/app/getCommentReplies", api::getCommentReplies);
        backend.handle("/api/app/replyComment", api::replyComment);
        backend.handle("/api/app/likeComment", api::likeComment);
        backend.handle("/api/app/report", request -> {
            synchronized (api.reports) {
                api.reports.add(request.get("data"));
            }
            return null;
        });
        backend.handle("/api/app/getSheetFolders", api::getSheetFolders);
        backend.handle("/api/app/createSheetFolder", api::createSheetFolder);
        backend.handle("/api/app/deleteSheetFolders", api::deleteSheetFolders);
        backend.handle("/api/app/collectVideo", api::collectVideo);
        backend.handle("/api/app/getSheetDetail", request -> api.getSheetDetail(backend, request));
        backend.handle("/api/app/getSystemPlacard", request -> api.placard);
        backend.handle("/api/app/getPopupAds", request -> api.popupAds);
    }

    /** Run after VideoApi, which answers the follow path for authors: a producer's id is followed here, any other handed on. */
    static void shareFollow(BackendServer backend) {
        BackendServer.Handler authors = backend.handler("/api/app/follow");
        VideoApi videos = VideoApi.of(backend);
        backend.handle("/api/app/follow", request -> videos.find(videos.producers, request.get("p_id")) != null
                ? of(backend).follow(backend, request) : authors.handle(request));
    }

    private synchronized void seed(JsonObject seed) {
        if (seed == null) return;
        placard = seed.getAsJsonObject("placard");
        popupAds = seed.getAsJsonArray("popup_ads");
        for (JsonElement video : seed.getAsJsonArray("short_videos")) shortVideos.add(video.getAsJsonObject());
        for (Map.Entry<String, JsonElement> video : seed.getAsJsonObject("short_comments").entrySet()) {
            for (JsonElement text : video.getValue().getAsJsonArray()) {
                addShortComment(video.getKey(), "", "用户", "", text.getAsString());
            }
        }
        for (JsonElement element : seed.getAsJsonArray("movie_comments")) {
            JsonObject item = element.getAsJsonObject();
            Comment comment = addMovieComment(item.get("nick_name").getAsString(), item.get("content").getAsString());
            comment.sex = item.get("sex").getAsInt();
            comment.up_num = item.get("up_num").getAsInt();
            comment.movie_id = item.get("movie_id").getAsString();
            for (JsonElement reply : item.getAsJsonArray("replies")) {
                addReply(comment, "", "用户", "", reply.getAsString());
            }
        }
    }

    private Comment newComment(String uid, String nick, String avatar, String content) {
        Comment comment = new Comment();
        comment.id = nextId++;
        comment.uid = uid;
        comment.nick_name = nick;
        comment.avatar = avatar == null ? "" : avatar;
        comment.content = content;
        comment.create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        comments.put(comment.id, comment);
        return comment;
    }

    public synchronized Comment addShortComment(String videoId, String uid, String nick, String avatar, String content) {
        Comment comment = newComment(uid, nick, avatar, content);
        comments.remove(comment.id);
        shortComments.computeIfAbsent(videoId, id -> new ArrayList<>()).add(0, comment);
        return comment;
    }

    public synchronized Comment addMovieComment(String nick, String content) {
        return newComment("", nick, "", content);
    }

    public synchronized Comment addReply(Comment parent, String uid, String nick, String avatar, String content) {
        Comment reply = newComment(uid, nick, avatar, content);
        parent.replies.add(reply);
        return reply;
    }

    private static BackendServer.User caller(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.Refusal(401, "请先登录");
        return request.user;
    }

    private static int page(BackendServer.Request request) {
        try {
            return Math.max(1, Integer.parseInt(request.get("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The short videos, ten a page, each with its comment count as a number string. */
    private synchronized Object getShortVideos(BackendServer.Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject video : slice(shortVideos, page(request), 10)) {
            JsonObject row = video.deepCopy();
            row.addProperty("comment_num", String.valueOf(shortComments.getOrDefault(video.get("id").getAsString(), List.of()).size()));
            rows.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("list", rows);
        return reply;
    }

    private synchronized Object getComments(BackendServer.Request request) {
        List<Comment> all = shortComments.getOrDefault(request.get("video_id"), new ArrayList<>());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : slice(all, page(request), COMMENT_PAGE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(comment.id));
            row.put("uid", comment.uid);
            row.put("nick_name", comment.nick_name);
            row.put("content", comment.content);
            row.put("avatar", comment.avatar);
            row.put("likes", comment.likedBy.size());
            row.put("create_time", comment.create_time);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(all.size()));
        data.put("comment", rows);
        return data;
    }

    private synchronized Object postComment(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        String content = request.get("content").trim();
        if (content.isEmpty() || content.length() > 200) throw new BackendServer.Refusal(400, "请输入1-200字符");
        addShortComment(request.get("video_id"), user.userId, user.nick_name, user.avatar, content);
        return null;
    }

    private Comment comment(String id) {
        Comment comment = null;
        try {
            comment = comments.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (comment == null) throw new BackendServer.Refusal(404, "评论不存在");
        return comment;
    }

    private Map<String, Object> movieComment(Comment comment, BackendServer.User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.id);
        row.put("nick_name", comment.nick_name);
        row.put("avatar", comment.avatar);
        row.put("create_time", comment.create_time);
        row.put("content", comment.content);
        row.put("up_num", comment.up_num + comment.likedBy.size());
        row.put("is_up", user != null && comment.likedBy.contains(user.userId) ? 1 : 2);
        row.put("sex", comment.sex);
        row.put("replys_num", comment.replies.size());
        return row;
    }

    /** A movie comment as the caller sees it (for the pages that list them). */
    public synchronized Map<String, Object> movieComment(int id, BackendServer.User user) {
        return movieComment(comments.get(id), user);
    }

    /** A movie's comments, ten a page: sort "hot" most liked first, else newest first. */
    private synchronized Object getMovieComments(BackendServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : comments.values()) {
            if (request.get("movie_id").equals(comment.movie_id)) rows.add(movieComment(comment, request.user));
        }
        String key = "hot".equals(request.get("sort")) ? "up_num" : "id";
        rows.sort(Comparator.comparingInt(row -> -(Integer) row.get(key)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", slice(rows, page(request), 10));
        return data;
    }

    private synchronized Object getCommentReplies(BackendServer.Request request) {
        Comment parent = comment(request.get("comment_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment reply : slice(parent.replies, page(request), REPLY_PAGE)) {
            rows.add(movieComment(reply, request.user));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    private synchronized Object replyComment(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        Comment parent = comment(request.get("comment_id"));
        String content = request.get("content");
        if (content.isEmpty()) throw new BackendServer.Refusal(400, "回复内容不能为空");
        addReply(parent, user.userId, user.nick_name, user.avatar, content);
        return null;
    }

    /** Likes the comment, or takes the like back when the caller already likes it. */
    private synchronized Object likeComment(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        Comment comment = comment(request.get("id"));
        if (!comment.likedBy.remove(user.userId)) comment.likedBy.add(user.userId);
        return movieComment(comment, user);
    }

    private Map<String, Object> folder(Folder folder) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", folder.id);
        row.put("title", folder.title);
        row.put("cover", "");
        row.put("video_num", folder.videos.size());
        return row;
    }

    private synchronized Object getSheetFolders(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Folder folder : folders.getOrDefault(user.userId, new ArrayList<>())) rows.add(folder(folder));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    /** ids joined with ", "; answers how many of the caller's folders went. */
    private synchronized Object deleteSheetFolders(BackendServer.Request request) {
        List<String> ids = List.of(request.get("ids").split(",\\s*"));
        List<Folder> mine = folders.getOrDefault(caller(request).userId, new ArrayList<>());
        int before = mine.size();
        mine.removeIf(folder -> ids.contains(folder.id));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deleted", before - mine.size());
        return data;
    }

    private synchronized Object createSheetFolder(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        String title = request.get("title").trim();
        if (title.isEmpty()) throw new BackendServer.Refusal(400, "请输入收藏夹名称");
        Folder folder = new Folder();
        folder.id = String.valueOf(nextId++);
        folder.title = title;
        folders.computeIfAbsent(user.userId, id -> new ArrayList<>()).add(folder);
        return folder(folder);
    }

    /** The videos of one of the caller's folders, with their titles from the catalogue. */
    private synchronized Object getSheetDetail(BackendServer backend, BackendServer.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Folder folder : folders.getOrDefault(caller(request).userId, new ArrayList<>())) {
            if (!folder.id.equals(request.get("folder_id"))) continue;
            for (String id : folder.videos) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", id);
                JsonObject movie = VideoApi.of(backend).find(VideoApi.of(backend).movies, id);
                row.put("title", movie == null ? id : movie.get("title").getAsString());
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    private synchronized Object collectVideo(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        Folder folder = null;
        for (Folder each : folders.getOrDefault(user.userId, new ArrayList<>())) {
            if (each.id.equals(request.get("folder_id"))) folder = each;
        }
        if (folder == null) throw new BackendServer.Refusal(404, "收藏夹不存在");
        if (folder.videos.contains(request.get("video_id"))) throw new BackendServer.Refusal(400, "该视频已在收藏夹中");
        folder.videos.add(request.get("video_id"));
        return null;
    }

    /** Follows the producer (the subscriptions the producer pages show), or stops following when the caller already does. */
    private synchronized Object follow(BackendServer backend, BackendServer.Request request) {
        BackendServer.User user = caller(request);
        String productId = request.get("p_id");
        if (productId.isEmpty()) throw new BackendServer.Refusal(400, "参数错误");
        boolean followed = VideoApi.toggle(VideoApi.of(backend).producerSubscriptions, user.userId, productId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("p_id", productId);
        data.put("is_follow", followed ? 1 : 0);
        data.put("status", followed ? 0 : 1);
        return data;
    }
}
