// Part of the backend stand-in (see BackendServer): the paths of the AI corner: tags, imagine orders and their records, and the web pages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public final class AiWebApi {
    /** The instance of the last backend made, for tests to read and set. */
    public static AiWebApi current;

    private final BackendServer backend;
    private final JsonArray categories;
    /** Every tag and child tag by id, with its group id and whether it needs AI VIP. */
    private final Map<String, JsonObject> tagsById = new LinkedHashMap<>();
    private final Map<String, String> groupOfTag = new LinkedHashMap<>();
    /** Users with AI VIP: only a test's own call adds one (the AI recharge answers unpaid). */
    public final Set<String> aiVipUsers = new HashSet<>();
    /** Orders by id, each with its owner's userId. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final Map<String, String> aiTokens = new LinkedHashMap<>();
    public final Set<String> giftClaimed = new HashSet<>();
    /** The order captcha last issued to each user. */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextOrderId = 1;

    private AiWebApi(BackendServer backend) {
        this.backend = backend;
        this.categories = backend.seed.getAsJsonObject("aiweb").getAsJsonArray("categories");
        for (JsonElement category : categories) {
            for (JsonElement group : category.getAsJsonObject().getAsJsonArray("groups")) {
                String groupId = group.getAsJsonObject().get("id").getAsString();
                for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags")) {
                    index(tag.getAsJsonObject(), groupId);
                }
            }
        }
    }

    private void index(JsonObject tag, String groupId) {
        tagsById.put(tag.get("id").getAsString(), tag);
        groupOfTag.put(tag.get("id").getAsString(), groupId);
        if (tag.has("childTags")) {
            for (JsonElement child : tag.getAsJsonArray("childTags")) index(child.getAsJsonObject(), groupId);
        }
    }

    static void register(BackendServer backend) {
        AiWebApi api = new AiWebApi(backend);
        current = api;
        backend.handle("/ai/openapi/tag/v1/categories", api::categories);
        backend.handle("/ai/openapi/tag/v1/list", api::tags);
        backend.handle("/ai/openapi/order/v1/create", api::createOrder);
        backend.handle("/ai/openapi/order/v1/states", request -> backend.seed.getAsJsonObject("aiweb").get("states"));
        backend.handle("/ai/openapi/order/v1/list", api::orderList);
        backend.handle("/ai/openapi/order/v1/delete", api::deleteOrder);
        backend.handle("/ai/openapi/order/v1/refresh_captcha", api::refreshCaptcha);
        backend.handle("/ai/openapi/gift_package/v1/claim", api::claimGift);
        backend.handle("/api/v2/ai/getToken", api::aiToken);
        backend.handle("/ai/render/image", api::renderedImage);
    }

    private static BackendServer.User caller(BackendServer.Request request) {
        if (request.user == null) throw new BackendServer.Refusal(401, "请先登录");
        return request.user;
    }

    private boolean isAiVip(BackendServer.Request request) {
        return request.user != null && aiVipUsers.contains(request.user.userId);
    }

    private synchronized Object categories(BackendServer.Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement category : categories) {
            JsonObject item = new JsonObject();
            item.add("id", category.getAsJsonObject().get("id"));
            item.add("name", category.getAsJsonObject().get("name"));
            list.add(item);
        }
        return list;
    }

    /** The groups of a category, each with the tags whose name (or a child's) holds the keyword. */
    private synchronized Object tags(BackendServer.Request request) {
        String keyword = request.get("keyword");
        boolean vip = isAiVip(request);
        for (JsonElement category : categories) {
            if (!category.getAsJsonObject().get("id").getAsString().equals(request.get("category_id"))) continue;
            JsonArray groups = new JsonArray();
            for (JsonElement group : category.getAsJsonObject().getAsJsonArray("groups")) {
                JsonArray tags = new JsonArray();
                for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags")) {
                    if (keyword.isEmpty() || tag.toString().contains(keyword)) tags.add(forCaller(tag.getAsJsonObject(), group, vip));
                }
                if (tags.size() == 0) continue;
                JsonObject item = new JsonObject();
                item.add("id", group.getAsJsonObject().get("id"));
                item.add("name", group.getAsJsonObject().get("name"));
                item.add("tags", tags);
                groups.add(item);
            }
            return groups;
        }
        throw new BackendServer.Refusal(404, "分类不存在");
    }

    private static JsonObject forCaller(JsonObject tag, JsonElement group, boolean vip) {
        JsonObject copy = tag.deepCopy();
        copy.add("pid", group.getAsJsonObject().get("id"));
        copy.addProperty("aiVip", vip || "1".equals(tag.get("userType").getAsString()));
        if (copy.has("childTags")) {
            JsonArray children = new JsonArray();
            for (JsonElement child : tag.getAsJsonArray("childTags")) children.add(forCaller(child.getAsJsonObject(), group, vip));
            copy.add("childTags", children);
        }
        return copy;
    }

    /**
     * An imagine order from the picked tags (one per group). The renderer's stand-in makes its
     * result at once: a plain image coloured from the tags, and the order is done (status "3").
     */
    private synchronized Object createOrder(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        if (request.get("tag_ids").isEmpty()) throw new BackendServer.Refusal(400, "请选择标签");
        List<String> names = new ArrayList<>();
        Set<String> groups = new HashSet<>();
        for (String id : request.get("tag_ids").split(",")) {
            JsonObject tag = tagsById.get(id);
            if (tag == null) throw new BackendServer.Refusal(404, "标签不存在");
            if (!"1".equals(tag.get("userType").getAsString()) && !aiVipUsers.contains(user.userId)) {
                throw new BackendServer.Refusal(403, "您还不是AI VIP，立即开通AI VIP！");
            }
            if (!groups.add(groupOfTag.get(id))) throw new BackendServer.Refusal(400, "每组只能选择一个标签");
            names.add(tag.get("name").getAsString());
        }
        String id = String.valueOf(nextOrderId++);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("userId", user.userId);
        order.put("aiType", request.get("ai_type"));
        order.put("orderNo", "AI" + System.currentTimeMillis() + id);
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("priceText", "");
        order.put("drawTags", String.join(",", names));
        order.put("remark", "");
        order.put("status", "3");
        order.put("successPicture", backend.url() + "ai/render/image?order=" + id);
        orders.put(id, order);
        return order;
    }

    private synchronized Object orderList(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (order.get("userId").equals(user.userId) && order.get("status").equals(request.get("status"))
                    && order.get("aiType").equals(request.get("ai_type"))) {
                list.add(0, order);
            }
        }
        int page = request.get("page").isEmpty() ? 1 : Integer.parseInt(request.get("page"));
        return list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10));
    }

    private synchronized Object deleteOrder(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        Map<String, Object> order = orders.get(request.get("id"));
        if (order == null || !order.get("userId").equals(user.userId)) throw new BackendServer.Refusal(404, "订单不存在");
        orders.remove(request.get("id"));
        return "删除成功";
    }

    private synchronized Object refreshCaptcha(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(user.userId, code);
        JsonObject reply = new JsonObject();
        reply.addProperty("captcha", code);
        return reply;
    }

    private synchronized Object claimGift(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        if (!giftClaimed.add(user.userId)) throw new BackendServer.Refusal(400, "礼包已领取");
        return "领取成功";
    }

    private synchronized Object aiToken(BackendServer.Request request) {
        BackendServer.User user = caller(request);
        String token = aiTokens.computeIfAbsent(user.userId, k -> Long.toHexString(random.nextLong()));
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        return reply;
    }

    /** The placeholder result of an order: a plain square in a colour made from its tags. */
    private synchronized Object renderedImage(BackendServer.Request request) {
        Map<String, Object> order = orders.get(request.get("order"));
        if (order == null) throw new BackendServer.Refusal(404, "订单不存在");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(order.get("drawTags").hashCode() & 0xFFFFFF).getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
