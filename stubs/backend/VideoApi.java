// Part of the backend stand-in (see BackendServer): the paths of videos: the catalogue, lists, search, subscriptions, follows, likes, history (folders are DialogApi's).
package backend;

import java.util.Comparator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/** The catalogue from seed.json "videos", and each user's subscriptions and likes. */
public final class VideoApi {
    private static final Map<BackendServer, VideoApi> BY_BACKEND = new ConcurrentHashMap<>();

    public final List<JsonObject> stars = new ArrayList<>();
    public final List<JsonObject> movies = new ArrayList<>();
    public final List<JsonObject> producers = new ArrayList<>();
    public final List<JsonObject> authors = new ArrayList<>();
    public final List<JsonObject> notices = new ArrayList<>();
    public final JsonArray tags;
    /** user id → ids of the notices that user has seen. */
    public final Map<String, Set<String>> noticesRead = new ConcurrentHashMap<>();
    /** user id → movies viewed today. */
    public final Map<String, Integer> viewsToday = new ConcurrentHashMap<>();
    public final int dailyViews;
    /** user id → ids of the movies that user opened, latest first. */
    public final Map<String, List<String>> history = new ConcurrentHashMap<>();
    /** user id → ids of the authors that user follows. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** user id → ids of the producers that user subscribes to. */
    public final Map<String, Set<String>> producerSubscriptions = new ConcurrentHashMap<>();
    /** user id → ids of the stars that user subscribes to. */
    public final Map<String, Set<String>> starSubscriptions = new ConcurrentHashMap<>();
    /** user id → ids of the movies that user likes. */
    public final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    /** The movies each user bought with gold, by user id. */
    public final Map<String, Set<String>> bought = new ConcurrentHashMap<>();
    private BackendServer backend;

    private VideoApi(JsonObject seed) {
        for (JsonElement star : seed.getAsJsonArray("stars")) stars.add(star.getAsJsonObject());
        for (JsonElement movie : seed.getAsJsonArray("movies")) movies.add(movie.getAsJsonObject());
        for (JsonElement producer : seed.getAsJsonArray("producers")) producers.add(producer.getAsJsonObject());
        for (JsonElement author : seed.getAsJsonArray("authors")) authors.add(author.getAsJsonObject());
        for (JsonElement notice : seed.getAsJsonArray("notices")) notices.add(notice.getAsJsonObject());
        dailyViews = seed.get("daily_views").getAsInt();
        tags = seed.getAsJsonArray("tags");
    }

    public static VideoApi of(BackendServer backend) {
        return BY_BACKEND.get(backend);
    }

    static void register(BackendServer backend) {
        VideoApi api = new VideoApi(backend.seed.getAsJsonObject("videos"));
        BY_BACKEND.put(backend, api);
        api.backend = backend;
        // each movie's file at its play address (a placeholder: the stand-in has no videos)
        for (JsonObject movie : api.movies) backend.handle("/" + movie.get("play_url").getAsString(), request -> movie.get("title").getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        backend.handle("/api/app/getStarList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject star : api.stars) list.add(api.starFor(star, request.user));
            return page(list, request, 20);
        });
        backend.handle("/api/app/subscribeStar", request -> {
            String id = request.get("id");
            if (api.find(api.stars, id) == null) throw new BackendServer.Refusal(404, "明星不存在");
            toggle(api.starSubscriptions, caller(request), id);
            return null;
        });
        // a star's profile (the seed's height, bwh, job, detail) and whether the caller subscribes
        backend.handle("/api/app/getStarDetail", request -> {
            JsonObject star = api.find(api.stars, request.get("id"));
            if (star == null) throw new BackendServer.Refusal(404, "明星不存在");
            JsonObject profile = api.starFor(star, request.user);
            profile.add("uname", star.get("name"));
            return profile;
        });
        backend.handle("/api/app/getStarMovies", request ->
                page(api.moviesWhere(m -> m.get("star_id").getAsString().equals(request.get("id")), request.user), request, 10));
        backend.handle("/api/app/getProducerList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject producer : api.producers) list.add(api.producerFor(producer, request.user));
            return page(list, request, 20);
        });
        backend.handle("/api/app/subscribeProduct", request -> {
            String id = request.get("id");
            if (api.find(api.producers, id) == null) throw new BackendServer.Refusal(404, "片商不存在");
            toggle(api.producerSubscriptions, caller(request), id);
            return null;
        });
        backend.handle("/api/app/getSubscriptionList", request -> {
            caller(request);
            return page(api.moviesWhere(m -> has(api.producerSubscriptions, request.user, m.get("producer_id").getAsString())
                    || has(api.starSubscriptions, request.user, m.get("star_id").getAsString()), request.user), request, 20);
        });
        // type 1 hot (most played), 2 newest (highest id), 3 recommended (most liked)
        backend.handle("/api/app/getClassifyList", request -> page(sorted(
                api.moviesWhere(m -> "0".equals(request.get("category")) || m.get("category_id").getAsString().equals(request.get("category")), request.user),
                "1".equals(request.get("type")) ? "plays" : "2".equals(request.get("type")) ? "id" : "up_num"),
                request, Integer.parseInt(request.get("pageSize"))));
        // a home module's lists: type 1 newest, 2 most played, 3 most liked
        backend.handle("/api/app/getHomeMoreList", request -> page(sorted(
                api.moviesWhere(m -> m.get("category_id").getAsString().equals(request.get("id")), request.user),
                "1".equals(request.get("type")) ? "id" : "2".equals(request.get("type")) ? "plays" : "up_num"), request, 10));
        backend.handle("/api/app/changeMovies", request -> {
            JsonArray all = api.moviesWhere(m -> m.get("category_id").getAsString().equals(request.get("id")), request.user);
            int pages = Math.max(1, (all.size() + 3) / 4);
            JsonArray list = new JsonArray();
            int first = (Integer.parseInt(request.get("page")) - 1) % pages * 4;
            for (int i = first; i < all.size() && i < first + 4; i++) list.add(all.get(i));
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        backend.handle("/api/app/getLikeMovies", request -> {
            caller(request);
            return page(api.moviesWhere(m -> has(api.likes, request.user, m.get("id").getAsString()), request.user), request, 20);
        });
        backend.handle("/api/app/getFollowAuthors", request -> {
            caller(request);
            JsonArray list = new JsonArray();
            for (JsonObject author : api.authors) {
                if (has(api.follows, request.user, author.get("p_id").getAsString())) {
                    JsonObject view = author.deepCopy();
                    view.addProperty("attention", true);
                    list.add(view);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        // status 0: now followed; 1: no longer followed
        backend.handle("/api/app/follow", request -> {
            String id = request.get("p_id");
            boolean known = false;
            for (JsonObject author : api.authors) known |= author.get("p_id").getAsString().equals(id);
            if (!known) throw new BackendServer.Refusal(404, "作者不存在");
            JsonObject reply = new JsonObject();
            reply.addProperty("status", toggle(api.follows, caller(request), id) ? 0 : 1);
            return reply;
        });
        backend.handle("/api/app/getMovieDetail", request -> {
            JsonObject movie = api.find(api.movies, request.get("id"));
            if (movie == null) throw new BackendServer.Refusal(404, "影片不存在");
            JsonObject view = api.movieFor(movie, request.user);
            JsonArray actors = new JsonArray();
            JsonObject star = api.starFor(api.find(api.stars, movie.get("star_id").getAsString()), request.user);
            star.addProperty("id", star.get("id").getAsInt());
            actors.add(star);
            view.add("actors", actors);
            JsonArray tags = new JsonArray();
            for (JsonElement tag : api.tags) if (movie.getAsJsonArray("tag_ids").contains(tag.getAsJsonObject().get("id"))) tags.add(tag);
            view.add("tags", tags);
            return view;
        });
        // each notice with read as it was before this call; the caller has now seen them all
        backend.handle("/api/app/getNotices", request -> {
            String user = caller(request);
            JsonArray list = new JsonArray();
            for (JsonObject notice : api.notices) {
                JsonObject view = notice.deepCopy();
                view.addProperty("read", has(api.noticesRead, request.user, notice.get("id").getAsString()));
                list.add(view);
            }
            for (JsonObject notice : api.notices) {
                api.noticesRead.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet()).add(notice.get("id").getAsString());
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        // a view of the movie: its play count grows, and the caller has one view less today
        backend.handle("/api/app/addViewTimes", request -> {
            JsonObject movie = api.find(api.movies, request.get("movie_id"));
            if (movie == null) throw new BackendServer.Refusal(404, "影片不存在");
            if (request.user == null) throw new BackendServer.Refusal(401, "请先登录");
            String user = request.user.userId;
            int used = api.viewsToday.merge(user, 1, Integer::sum);
            movie.addProperty("plays", movie.get("plays").getAsInt() + 1);
            List<String> seen = api.history.computeIfAbsent(user, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            seen.remove(request.get("movie_id"));
            seen.add(0, request.get("movie_id"));
            JsonObject reply = new JsonObject();
            reply.addProperty("view_times", Math.max(0, api.dailyViews - used));
            return reply;
        });
        backend.handle("/api/app/getTagMovies", request -> {
            JsonObject reply = new JsonObject();
            // one id, or several joined with "," (the tag results): a movie with any of them
            List<String> ids = List.of(request.get("tag_id").split(","));
            reply.add("list", api.moviesWhere(m -> {
                for (com.google.gson.JsonElement id : m.getAsJsonArray("tag_ids")) if (ids.contains(id.getAsString())) return true;
                return false;
            }, request.user));
            return reply;
        });
        backend.handle("/api/app/getTagList", request -> {
            JsonObject reply = new JsonObject();
            reply.add("list", api.tags);
            return reply;
        });
        backend.handle("/api/app/getKeyWords", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement word : backend.seed.getAsJsonObject("videos").getAsJsonArray("keywords")) {
                JsonObject item = new JsonObject();
                item.add("keywords", word);
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        // hot tags: the tags carried by most movies first, at most five
        backend.handle("/api/app/getHotTags", request -> {
            List<JsonElement> sorted = new ArrayList<>();
            api.tags.forEach(sorted::add);
            sorted.sort(Comparator.comparingLong((JsonElement tag) -> api.movies.stream().filter(m -> m.has("tag_ids")
                    && m.getAsJsonArray("tag_ids").contains(tag.getAsJsonObject().get("id"))).count()).reversed());
            JsonArray list = new JsonArray();
            sorted.stream().limit(5).forEach(list::add);
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        backend.handle("/api/app/getHistory", request -> {
            JsonArray list = new JsonArray();
            for (String id : api.history.getOrDefault(caller(request), List.of())) {
                JsonObject item = new JsonObject();
                item.addProperty("mid", id);
                item.addProperty("title", api.find(api.movies, id).get("title").getAsString());
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        backend.handle("/api/app/deleteHistory", request -> {
            api.history.getOrDefault(caller(request), new ArrayList<>()).removeAll(List.of(request.get("mids").split(",")));
            return null;
        });
        // a movie matches by its title, its star's name or its producer's name
        backend.handle("/api/app/searchMovies", request -> {
            String keyword = request.get("keyword");
            JsonObject reply = new JsonObject();
            reply.add("list", api.moviesWhere(m -> !keyword.isEmpty() && (m.get("title").getAsString().contains(keyword)
                    || api.find(api.stars, m.get("star_id").getAsString()).get("name").getAsString().contains(keyword)
                    || api.find(api.producers, m.get("producer_id").getAsString()).get("title").getAsString().contains(keyword)
                    || api.tagged(m, keyword)), request.user));
            return reply;
        });
        backend.handle("/api/app/searchProducers", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject producer : api.producers) {
                if (!request.get("keyword").isEmpty() && producer.get("title").getAsString().contains(request.get("keyword"))) {
                    list.add(api.producerFor(producer, request.user));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        backend.handle("/api/app/getProducerInfo", request -> {
            JsonObject producer = api.find(api.producers, request.get("id"));
            if (producer == null) throw new BackendServer.Refusal(404, "片商不存在");
            JsonObject info = api.producerFor(producer, request.user);
            JsonObject ad = new JsonObject();
            ad.addProperty("pic", "");
            ad.addProperty("url", backend.url() + "producer/ad/" + request.get("id"));
            JsonArray ads = new JsonArray();
            ads.add(ad);
            info.add("ads", ads);
            return info;
        });
        backend.handle("/api/app/getProducerMovies", request -> page(api.moviesWhere(
                m -> m.get("producer_id").getAsString().equals(request.get("id")), request.user), request, Integer.parseInt(request.get("pageSize"))));
        backend.handle("/api/app/followProducer", request -> {
            JsonObject producer = api.find(api.producers, request.get("id"));
            if (producer == null) throw new BackendServer.Refusal(404, "片商不存在");
            toggle(api.producerSubscriptions, caller(request), request.get("id"));
            return api.producerFor(producer, request.user);
        });
        backend.handle("/api/app/getCategories", request -> {
            JsonObject reply = new JsonObject();
            reply.add("list", backend.seed.getAsJsonObject("videos").getAsJsonArray("categories"));
            return reply;
        });
        backend.handle("/api/app/likeMovie", request -> {
            String id = request.get("id");
            if (api.find(api.movies, id) == null) throw new BackendServer.Refusal(404, "影片不存在");
            toggle(api.likes, caller(request), id);
            return null;
        });
        // a movie costs its "gold" once; movie_code 1 when the gold is short, 3 when bought
        backend.handle("/api/app/buyMovie", request -> {
            String id = request.get("id");
            JsonObject movie = api.find(api.movies, id);
            if (movie == null) throw new BackendServer.Refusal(404, "影片不存在");
            Set<String> mine = api.bought.computeIfAbsent(caller(request), k -> ConcurrentHashMap.newKeySet());
            MoneyApi.Ledger ledger = MoneyApi.ledger(backend, request.user);
            JsonObject reply = new JsonObject();
            synchronized (ledger) {
                int price = movie.get("gold").getAsInt();
                boolean paid = mine.contains(id) || ledger.gold >= price;
                if (paid && mine.add(id)) ledger.gold -= price;
                reply.addProperty("movie_code", paid ? 3 : 1);
            }
            return reply;
        });
    }

    /** The caller's user id; a guest or an unknown token must log in first. */
    static String caller(BackendServer.Request request) {
        if (request.user == null || request.user.is_guest == 1) throw new BackendServer.Refusal(401, "请先登录");
        return request.user.userId;
    }

    /** Adds the id to the user's set, or takes it out when it is there; true when it was added. */
    static boolean toggle(Map<String, Set<String>> sets, String userId, String id) {
        Set<String> set = sets.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    /** How many users' sets hold the id. */
    static int likers(Map<String, Set<String>> sets, String id) {
        int count = 0;
        for (Set<String> set : sets.values()) if (set.contains(id)) count++;
        return count;
    }

    static boolean has(Map<String, Set<String>> sets, BackendServer.User user, String id) {
        return user != null && sets.getOrDefault(user.userId, Set.of()).contains(id);
    }

    /** Page "page" (from 1) of the list, size items a page: {"list": [...]}. */
    static JsonObject page(JsonArray all, BackendServer.Request request, int size) {
        int page = request.get("page").isEmpty() ? 1 : Integer.parseInt(request.get("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) list.add(all.get(i));
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** The list ordered by the number field, highest first. */
    static JsonArray sorted(JsonArray list, String key) {
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.sort((a, b) -> Integer.compare(b.getAsJsonObject().get(key).getAsInt(), a.getAsJsonObject().get(key).getAsInt()));
        JsonArray ordered = new JsonArray();
        items.forEach(ordered::add);
        return ordered;
    }

    JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) if (item.get("id").getAsString().equals(id)) return item;
        return null;
    }

    JsonObject starFor(JsonObject star, BackendServer.User user) {
        JsonObject view = star.deepCopy();
        view.addProperty("is_subscrib", has(starSubscriptions, user, star.get("id").getAsString()) ? 1 : 0);
        return view;
    }

    /** The producer as the caller sees it: is_subscrib, subscribs (all users), videos and plays. */
    JsonObject producerFor(JsonObject producer, BackendServer.User user) {
        String id = producer.get("id").getAsString();
        JsonObject view = producer.deepCopy();
        int subscribers = 0;
        for (Set<String> set : producerSubscriptions.values()) if (set.contains(id)) subscribers++;
        int videos = 0;
        int plays = 0;
        for (JsonObject movie : movies) {
            if (movie.get("producer_id").getAsString().equals(id)) {
                videos++;
                plays += movie.get("plays").getAsInt();
            }
        }
        view.addProperty("subscribs", subscribers);
        view.addProperty("videos", String.valueOf(videos));
        view.addProperty("plays", String.valueOf(plays));
        view.addProperty("is_subscrib", has(producerSubscriptions, user, id) ? 1 : 0);
        return view;
    }

    /** The movie as the caller sees it: is_like, and up_num counting every user's like. */
    JsonObject movieFor(JsonObject movie, BackendServer.User user) {
        String id = movie.get("id").getAsString();
        JsonObject view = movie.deepCopy();
        view.addProperty("up_num", movie.get("up_num").getAsInt() + likers(likes, id));
        view.addProperty("is_like", has(likes, user, id) ? 1 : 0);
        view.addProperty("is_buy", has(bought, user, id) ? 1 : 0);
        view.addProperty("play_url", backend.url() + movie.get("play_url").getAsString());
        return view;
    }

    /** Whether one of the movie's tags is titled the keyword (a tag tap on the search page). */
    boolean tagged(JsonObject movie, String keyword) {
        for (JsonElement tag : tags) {
            if (tag.getAsJsonObject().get("title").getAsString().equals(keyword)
                    && movie.getAsJsonArray("tag_ids").contains(tag.getAsJsonObject().get("id"))) return true;
        }
        return false;
    }

    JsonArray moviesWhere(Predicate<JsonObject> test, BackendServer.User user) {
        JsonArray list = new JsonArray();
        for (JsonObject movie : movies) if (test.test(movie)) list.add(movieFor(movie, user));
        return list;
    }
}
