/* Backend stand-in: community feed, posts, comments, likes, collections, follows, clubs and members, uploads. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers handlers on the given Backend for the community endpoints, and keeps all their state
 * in its named JSON lists (clubs, clubMembers, topics, comments, praises, collects,
 * commentPraises, follows, files), which every handler reads and changes in memory. install must
 * run once before any call, since it first copies the "people" entries into "users" so that
 * seed-post authors resolve through byId. Read endpoints return deep copies enriched with counts
 * and the viewer's like, collection and follow state, worked out afresh on each call from those
 * lists, and cut to pages by displayStart and displayLength (defaults 0 and 10). Write endpoints
 * append to or remove from the lists and answer a Refusal when a check fails. Points are granted
 * once per user, action and topic, remembered in a "scored" array stored on the user object.
 */
class Community {

    static void install(Backend b) {
        // the community's own people (authors of the seed posts) join the accounts
        for (JsonElement p : b.list("people")) b.list("users").add(p.deepCopy());

        // the blocks of the community tab, then the clubs the user has joined
        b.on("open/club/queryClubMenu", call -> {
            String viewer = viewer(call);
            JsonArray menu = new JsonArray();
            for (JsonElement e : b.list("clubMenu")) {
                JsonObject block = e.getAsJsonObject();
                JsonObject club = club(b, null, str(block, "dicCode"));
                menu.add(menuItem(str(block, "dicCode"), str(block, "dicName"),
                        club == null || isMember(b, club, viewer) ? 1 : 0));
            }
            for (JsonElement e : b.list("clubs")) {
                JsonObject club = e.getAsJsonObject();
                if (isMember(b, club, viewer) && !inMenu(b, str(club, "clubCode"))) {
                    menu.add(menuItem(str(club, "clubCode"), str(club, "clubName"), 1));
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", menu);
            return out;
        });
        // the clubs open to a car (by vin) or all clubs, flagged when the user is a member
        b.on("open/club/listAvailableCarClub", call -> {
            String viewer = call.str("userId");
            String series = seriesOfVin(b, call.str("vin"));
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("clubs")) {
                JsonObject club = e.getAsJsonObject();
                if (series != null && (!fits(club, series) || isMember(b, club, viewer))) continue;
                JsonObject c = clubView(b, club);
                c.addProperty("flag", isMember(b, club, viewer));
                out.add(c);
            }
            return out;
        });
        b.on("open/club/getClubInfo", call -> {
            JsonObject club = club(b, call.str("clubId"), call.str("clubCode"));
            if (club == null) throw new Backend.Refusal("俱乐部不存在");
            return clubView(b, club);
        });
        // the clubs a user may post in: open ones and those joined
        b.on("open/club/getClubsCanPost", call -> {
            String viewer = viewer(call);
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("clubs")) {
                JsonObject club = e.getAsJsonObject();
                if (bool(club, "openPost") || isMember(b, club, viewer)) out.add(clubView(b, club));
            }
            return out;
        });
        b.on("open/bbs/validateJoinClub", call -> {
            JsonObject user = byId(b, call.str("userId"));
            if (user == null) throw new Backend.Refusal(200, 0, "请先登录");
            JsonObject club = club(b, call.str("clubId"), call.str("clubCode"));
            if (club == null) club = club(b, null, b.data.get("defaultClub").getAsString());
            if (isMember(b, club, str(user, "userId"))) throw new Backend.Refusal("您已是" + str(club, "clubName") + "成员");
            boolean fits = false;
            for (JsonElement car : user.getAsJsonArray("cars")) {
                if (fits(club, str(car.getAsJsonObject(), "carSeries"))) fits = true;
            }
            if (!fits) throw new Backend.Refusal("您还没有绑定可加入" + str(club, "clubName") + "的车辆");
            return "可以申请";
        });
        b.on("open/bbs/saveClubUser", call -> {
            JsonObject user = call.user();
            JsonObject club = club(b, call.str("clubId"), null);
            if (club == null) throw new Backend.Refusal("俱乐部不存在");
            if (isMember(b, club, str(user, "userId"))) throw new Backend.Refusal("您已是" + str(club, "clubName") + "成员");
            JsonObject member = new JsonObject();
            member.addProperty("clubId", str(club, "id"));
            member.addProperty("userId", str(user, "userId"));
            for (String key : new String[]{"nickName", "userName", "phoneNum", "identityCard", "placeCity", "posttalAddress"}) {
                member.addProperty(key, call.str(key));
            }
            b.list("clubMembers").add(member);
            return "申请成功";
        });

        // topics: a block's feed (all blocks for a block that shows every topic), searched by title or text
        b.on("open/bbs/newTopic/queryBbsTopicInfo", call -> {
            String block = call.str("activityBlock");
            String search = call.str("titleSearch");
            boolean all = block == null || block.isEmpty();
            for (JsonElement e : b.list("clubMenu")) {
                if (str(e.getAsJsonObject(), "dicCode").equals(block) && bool(e.getAsJsonObject(), "allTopics")) all = true;
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : b.list("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (!all && !str(t, "activityBlock").equals(block)) continue;
                if (search != null && !search.isEmpty() && !str(t, "title").contains(search) && !text(t).contains(search)) continue;
                found.add(t);
            }
            return page(b, call, found);
        });
        // the user's activities: those of the type and status the user signed up for (on the activity's page)
        b.on("open/bbs/topic/searchTopicByStatus", call -> {
            String viewer = viewer(call);
            JsonArray found = new JsonArray();
            for (JsonElement e : b.list("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "topicType").equals(call.str("topicType")) || !str(t, "topicStatus").equals(call.str("topicStatus"))) continue;
                for (JsonElement s : b.list("activitySignUps")) {
                    JsonObject signUp = s.getAsJsonObject();
                    if (str(signUp, "userId").equals(viewer) && str(signUp, "topicId").equals(str(t, "id"))) {
                        JsonObject mine = t.deepCopy();
                        mine.addProperty("activityHasSignUp", "1");
                        found.add(mine);
                    }
                }
            }
            return page(b, call, found);
        });
        b.on("api/bbs/topic/queryMyBbsTopicInfo", call -> {
            String author = call.str("focusedUserId") != null ? call.str("focusedUserId") : str(call.user(), "userId");
            JsonArray found = new JsonArray();
            for (JsonElement e : b.list("topics")) {
                if (str(e.getAsJsonObject(), "createUser").equals(author)) found.add(e);
            }
            return page(b, call, found);
        });
        b.on("open/bbs/topic/mainTopicInfo", call -> {
            JsonObject t = topic(b, call.str("id"));
            t.addProperty("viewCount", t.get("viewCount").getAsInt() + 1);
            JsonObject out = new JsonObject();
            out.add("viewCount", t.get("viewCount"));
            return out;
        });
        b.on("open/bbs/topic/getBbsTopicCount", call -> {
            JsonObject t = topic(b, call.str("topicId"));
            t.addProperty("viewCount", t.get("viewCount").getAsInt() + 1);
            JsonObject v = topicView(b, t, viewer(call));
            JsonObject out = new JsonObject();
            for (String key : new String[]{"viewCount", "praiseCount", "commentCount", "collectCount", "isTopicPraiseStatus",
                    "isTopicCollectStatus", "topicForwardTitle", "topicForwardContent", "topicForwardPicUrl"}) {
                out.add(key, v.get(key));
            }
            return out;
        });
        b.on("open/bbs/topic/userPublicTopic", call -> {
            JsonObject user = call.user();
            String title = call.str("title");
            if (title == null || title.trim().isEmpty()) throw new Backend.Refusal(200, 2, "请填写帖子标题");
            JsonObject club = club(b, null, call.str("activityBlock"));
            if (club == null || !(bool(club, "openPost") || isMember(b, club, str(user, "userId")))) {
                throw new Backend.Refusal(200, 2, "您还不能在该俱乐部发帖");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", b.nextId());
            t.addProperty("title", title);
            t.addProperty("content", call.str("content"));
            t.addProperty("topicFrom", "1");
            t.addProperty("topicType", "TOPIC01");
            t.addProperty("topicStatus", "TOPIC02");
            t.addProperty("activityBlock", str(club, "clubCode"));
            t.add("createUser", user.get("userId"));
            t.addProperty("createTime", now());
            t.addProperty("viewCount", 0);
            b.list("topics").add(t);
            return "发布成功";
        });

        // likes, collections and shares of a topic by the signed-in user
        b.on("api/bbs/topicPraise/create", call -> mark(b, call, "praises", "topicId", "您已点过赞", "praise"));
        b.on("api/bbs/topicPraise/cancel", call -> unmark(b, call, "praises", "topicId", "您还没有点赞"));
        b.on("api/bbs/collect/save", call -> mark(b, call, "collects", "topicId", "您已收藏", null));
        b.on("api/bbs/collect/delete", call -> unmark(b, call, "collects", "topicId", "您还没有收藏"));
        b.on("api/bbs/topicTranspond/create", call -> {
            topic(b, call.str("topicId"));
            JsonObject out = new JsonObject();
            out.addProperty("score", score(b, call.user(), "share", call.str("topicId")));
            return out;
        });

        // comments: top-level ones on a topic, replies under a top-level comment, likes, own deletes
        b.on("api/bbs/comment/edit", call -> {
            JsonObject user = call.user();
            String text = call.str("userComment");
            if (text == null || text.trim().isEmpty()) throw new Backend.Refusal(200, 2, "评论内容不能为空");
            JsonObject c = comment(b, user, topic(b, call.str("topicId")), text);
            c.add("commentUrl", call.body.has("commentUrl") ? call.body.get("commentUrl") : new JsonArray());
            JsonObject out = new JsonObject();
            out.addProperty("score", score(b, user, "comment", str(c, "topicId")));
            return out;
        });
        b.on("api/bbs/comment/replyComment", call -> {
            JsonObject user = call.user();
            String text = call.str("userComment");
            if (text == null || text.trim().isEmpty()) throw new Backend.Refusal("回复内容不能为空");
            JsonObject to = find(b.list("comments"), "id", call.str("commentId"));
            if (to == null) throw new Backend.Refusal("评论不存在");
            JsonObject c = comment(b, user, topic(b, str(to, "topicId")), text);
            c.addProperty("parentId", to.has("parentId") ? str(to, "parentId") : str(to, "id"));
            c.add("replyUserId", to.get("createUser"));
            return "回复成功";
        });
        b.on("api/bbs/comment/deleteUserComment", call -> {
            JsonObject c = find(b.list("comments"), "id", call.str("commentId"));
            if (c == null) throw new Backend.Refusal("评论不存在");
            if (!str(c, "createUser").equals(str(call.user(), "userId"))) throw new Backend.Refusal("只能删除自己的评论");
            for (Iterator<JsonElement> it = b.list("comments").iterator(); it.hasNext(); ) {
                JsonObject o = it.next().getAsJsonObject();
                if (str(o, "id").equals(str(c, "id")) || str(o, "parentId").equals(str(c, "id"))) it.remove();
            }
            return "删除成功";
        });
        b.on("api/bbs/commentPraise/create", call -> {
            if (find(b.list("comments"), "id", call.str("commentId")) == null) throw new Backend.Refusal("评论不存在");
            mark(b, call, "commentPraises", "commentId", "您已点过赞", null);
            return "点赞成功";
        });
        b.on("api/bbs/commentPraise/cancel", call -> {
            unmark(b, call, "commentPraises", "commentId", "您还没有点赞");
            return "已取消点赞";
        });
        b.on("open/bbs/comment/queryCommentReply", call -> {
            String viewer = viewer(call);
            JsonArray found = new JsonArray();
            for (int i = b.list("comments").size() - 1; i >= 0; i--) {
                JsonObject c = b.list("comments").get(i).getAsJsonObject();
                if (!str(c, "topicId").equals(call.str("topicId")) || c.has("parentId")) continue;
                JsonObject v = commentView(b, c, viewer);
                v.addProperty("isPraiseStatus", v.get("isPraiseStatus").getAsInt());
                JsonArray replies = replies(b, str(c, "id"), viewer);
                v.addProperty("totalReplyCount", replies.size());
                JsonArray great = new JsonArray();
                for (int r = 0; r < replies.size() && r < 2; r++) {
                    JsonObject g = new JsonObject();
                    g.add("replyUserNickName", replies.get(r).getAsJsonObject().get("nickName"));
                    g.add("userComment", replies.get(r).getAsJsonObject().get("userComment"));
                    great.add(g);
                }
                v.add("greatReplies", great);
                found.add(v);
            }
            return pageOf(call, found);
        });
        b.on("open/bbs/comment/queryCommentList", call -> {
            String viewer = viewer(call);
            JsonObject first = find(b.list("comments"), "id", call.str("commentId"));
            if (first == null) throw new Backend.Refusal("评论已删除");
            JsonObject out = pageOf(call, replies(b, str(first, "id"), viewer));
            out.add("firstData", commentView(b, first, viewer));
            return out;
        });

        // people: follow or unfollow, a user's page, followings and fans
        b.on("api/account/userFocus/focusOrCancel", call -> {
            String me = str(call.user(), "userId");
            String other = call.str("focusedUserId");
            if (byId(b, other) == null) throw new Backend.Refusal("用户不存在");
            if (me.equals(other)) throw new Backend.Refusal("不能关注自己");
            boolean unFocus = "true".equals(call.str("unFocus"));
            JsonObject f = follow(b, me, other);
            if (unFocus && f != null) b.list("follows").remove(f);
            if (!unFocus && f == null) {
                f = new JsonObject();
                f.addProperty("userId", me);
                f.addProperty("focusedUserId", other);
                b.list("follows").add(f);
            }
            JsonObject out = new JsonObject();
            out.addProperty("userId", me);
            out.addProperty("focusedUserId", other);
            out.addProperty("focusCode", relation(b, me, other));
            out.addProperty("focusTip", unFocus ? "已取消关注" : "关注成功");
            return out;
        });
        b.on("api/account/myPage/userInfo", call -> {
            String me = str(call.user(), "userId");
            JsonObject person = byId(b, call.str("focusedUserId") != null ? call.str("focusedUserId") : me);
            if (person == null) throw new Backend.Refusal("用户不存在");
            JsonObject out = personView(b, person, me);
            int focus = 0, fans = 0, praises = 0;
            for (JsonElement e : b.list("follows")) {
                if (str(e.getAsJsonObject(), "userId").equals(str(person, "userId"))) focus++;
                if (str(e.getAsJsonObject(), "focusedUserId").equals(str(person, "userId"))) fans++;
            }
            for (JsonElement e : b.list("praises")) {
                JsonObject t = find(b.list("topics"), "id", str(e.getAsJsonObject(), "topicId"));
                if (t != null && str(t, "createUser").equals(str(person, "userId"))) praises++;
            }
            out.addProperty("focusNums", String.valueOf(focus));
            out.addProperty("fansNums", String.valueOf(fans));
            out.addProperty("praiseNums", String.valueOf(praises));
            return out;
        });
        b.on("api/account/userFocus/focusList", call -> people(b, call, "userId", "focusedUserId"));
        b.on("api/account/userFocus/fansList", call -> people(b, call, "focusedUserId", "userId"));

        // an upload answers the stored file's URL in msg
        b.on("api/core/file/uploadFile", call -> {
            call.user();
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(call.raw, StandardCharsets.ISO_8859_1));
            String name = m.find() ? m.group(1) : "file";
            String url = b.url() + "files/" + b.nextId() + "/" + name.substring(name.lastIndexOf('/') + 1);
            b.list("files").add(url);
            return new Backend.Reply(url, null);
        });
    }

    private static JsonObject menuItem(String code, String name, int publishComment) {
        JsonObject item = new JsonObject();
        item.addProperty("dicCode", code);
        item.addProperty("dicName", name);
        JsonObject permission = new JsonObject();
        permission.addProperty("publishComment", publishComment);
        item.add("permission", permission);
        return item;
    }

    private static boolean inMenu(Backend b, String code) {
        return find(b.list("clubMenu"), "dicCode", code) != null;
    }

    /** The user making the call: the token's user, else the userId the app sends to open endpoints. */
    private static String viewer(Backend.Call call) {
        return call.user != null ? str(call.user, "userId") : call.str("userId");
    }

    static JsonObject byId(Backend b, String userId) {
        return userId == null ? null : find(b.list("users"), "userId", userId);
    }

    private static JsonObject club(Backend b, String id, String code) {
        JsonObject club = id == null || id.isEmpty() ? null : find(b.list("clubs"), "id", id);
        return club != null || code == null || code.isEmpty() ? club : find(b.list("clubs"), "clubCode", code);
    }

    private static boolean isMember(Backend b, JsonObject club, String userId) {
        for (JsonElement e : b.list("clubMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "clubId").equals(str(club, "id")) && str(m, "userId").equals(userId)) return true;
        }
        return false;
    }

    /** A club with no series list is open to every car. */
    private static boolean fits(JsonObject club, String series) {
        if (!club.has("series") || club.getAsJsonArray("series").size() == 0) return series != null;
        for (JsonElement s : club.getAsJsonArray("series")) {
            if (s.getAsString().equals(series)) return true;
        }
        return false;
    }

    private static String seriesOfVin(Backend b, String vin) {
        if (vin == null || vin.isEmpty()) return null;
        for (JsonElement u : b.list("users")) {
            if (!u.getAsJsonObject().has("cars")) continue;
            for (JsonElement car : u.getAsJsonObject().getAsJsonArray("cars")) {
                if (vin.equals(str(car.getAsJsonObject(), "vin"))) return str(car.getAsJsonObject(), "carSeries");
            }
        }
        return "";
    }

    private static JsonObject clubView(Backend b, JsonObject club) {
        JsonObject c = club.deepCopy();
        int topics = 0, members = 0;
        for (JsonElement e : b.list("topics")) {
            if (str(e.getAsJsonObject(), "activityBlock").equals(str(club, "clubCode"))) topics++;
        }
        for (JsonElement e : b.list("clubMembers")) {
            if (str(e.getAsJsonObject(), "clubId").equals(str(club, "id"))) members++;
        }
        c.addProperty("topicCount", topics);
        c.addProperty("clubUserCount", members);
        return c;
    }

    private static JsonObject topic(Backend b, String id) throws Backend.Refusal {
        JsonObject t = id == null ? null : find(b.list("topics"), "id", id);
        if (t == null) throw new Backend.Refusal("帖子不存在");
        return t;
    }

    /** The text of a user's post (its content is the app's JSON of text and media). */
    private static String text(JsonObject t) {
        String content = str(t, "content");
        try {
            JsonElement e = JsonParser.parseString(content);
            if (e.isJsonObject() && e.getAsJsonObject().has("content")) return e.getAsJsonObject().get("content").getAsString();
        } catch (RuntimeException notJson) {
        }
        return content;
    }

    /** A topic as a viewer sees it: author, counts, and the viewer's like, collection and follow state. */
    private static JsonObject topicView(Backend b, JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        JsonObject author = byId(b, str(t, "createUser"));
        if (author != null) {
            v.add("nickName", author.get("nickname"));
            if (author.has("avatar")) v.add("userAvatarUrl", author.get("avatar"));
            if (author.has("kolType")) v.add("kolType", author.get("kolType"));
        }
        String id = str(t, "id");
        v.addProperty("praiseCount", count(b.list("praises"), "topicId", id));
        v.addProperty("collectCount", count(b.list("collects"), "topicId", id));
        int comments = 0;
        for (JsonElement e : b.list("comments")) {
            if (str(e.getAsJsonObject(), "topicId").equals(id)) comments++;
        }
        v.addProperty("commentCount", comments);
        v.addProperty("isTopicPraiseStatus", marked(b, "praises", "topicId", id, viewer) ? "1" : "0");
        v.addProperty("isTopicCollectStatus", marked(b, "collects", "topicId", id, viewer) ? "1" : "0");
        v.addProperty("focusCode", viewer == null ? 0 : relation(b, viewer, str(t, "createUser")));
        return v;
    }

    /** A page of topics, newest first. */
    private static JsonObject page(Backend b, Backend.Call call, JsonArray topics) {
        List<JsonElement> sorted = new ArrayList<>();
        topics.forEach(sorted::add);
        sorted.sort((x, y) -> y.getAsJsonObject().get("id").getAsInt() - x.getAsJsonObject().get("id").getAsInt());
        JsonArray views = new JsonArray();
        for (JsonElement t : sorted) views.add(topicView(b, t.getAsJsonObject(), viewer(call)));
        return pageOf(call, views);
    }

    private static JsonObject pageOf(Backend.Call call, JsonArray all) {
        int start = call.num("displayStart", 0);
        int length = call.num("displayLength", 10);
        JsonArray data = new JsonArray();
        for (int i = start; i < all.size() && i < start + length; i++) data.add(all.get(i));
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("total", all.size());
        return out;
    }

    private static JsonObject mark(Backend b, Backend.Call call, String list, String key, String already, String kind) throws Backend.Refusal {
        JsonObject user = call.user();
        String id = call.str(key);
        if ("topicId".equals(key)) topic(b, id);
        if (marked(b, list, key, id, str(user, "userId"))) throw new Backend.Refusal(already);
        JsonObject m = new JsonObject();
        m.add("userId", user.get("userId"));
        m.addProperty(key, id);
        b.list(list).add(m);
        JsonObject out = new JsonObject();
        out.addProperty("score", kind == null ? 0 : score(b, user, kind, id));
        return out;
    }

    private static JsonObject unmark(Backend b, Backend.Call call, String list, String key, String none) throws Backend.Refusal {
        String me = str(call.user(), "userId");
        for (Iterator<JsonElement> it = b.list(list).iterator(); it.hasNext(); ) {
            JsonObject m = it.next().getAsJsonObject();
            if (str(m, key).equals(call.str(key)) && str(m, "userId").equals(me)) {
                it.remove();
                return new JsonObject();
            }
        }
        throw new Backend.Refusal(none);
    }

    private static boolean marked(Backend b, String list, String key, String id, String userId) {
        for (JsonElement e : b.list(list)) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, key).equals(id) && str(m, "userId").equals(userId)) return true;
        }
        return false;
    }

    /** Points for an action (data "scores"), given once per user, action and topic; credited to the user's points. */
    private static int score(Backend b, JsonObject user, String kind, String topicId) {
        String key = kind + ":" + topicId;
        if (!user.has("scored")) user.add("scored", new JsonArray());
        for (JsonElement e : user.getAsJsonArray("scored")) {
            if (e.getAsString().equals(key)) return 0;
        }
        user.getAsJsonArray("scored").add(key);
        int score = b.data.getAsJsonObject("scores").get(kind).getAsInt();
        Coupons.addPoints(user, score, "comment".equals(kind) ? "普通评论" : "praise".equals(kind) ? "点赞" : "分享");
        return score;
    }

    private static JsonObject comment(Backend b, JsonObject user, JsonObject topic, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("id", b.nextId());
        c.add("topicId", topic.get("id"));
        c.add("createUser", user.get("userId"));
        c.addProperty("userComment", text);
        c.addProperty("createTime", now());
        b.list("comments").add(c);
        return c;
    }

    private static JsonObject commentView(Backend b, JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        JsonObject author = byId(b, str(c, "createUser"));
        v.add("nickName", author.get("nickname"));
        if (author.has("avatar")) v.add("userAvatarUrl", author.get("avatar"));
        if (c.has("replyUserId")) v.add("replyNickName", byId(b, str(c, "replyUserId")).get("nickname"));
        v.addProperty("praiseCount", count(b.list("commentPraises"), "commentId", str(c, "id")));
        v.addProperty("isPraiseStatus", marked(b, "commentPraises", "commentId", str(c, "id"), viewer) ? "1" : "0");
        if (!v.has("commentUrl")) v.add("commentUrl", new JsonArray());
        return v;
    }

    private static JsonArray replies(Backend b, String commentId, String viewer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("comments")) {
            if (str(e.getAsJsonObject(), "parentId").equals(commentId)) out.add(commentView(b, e.getAsJsonObject(), viewer));
        }
        return out;
    }

    private static JsonObject follow(Backend b, String userId, String focusedUserId) {
        for (JsonElement e : b.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "userId").equals(userId) && str(f, "focusedUserId").equals(focusedUserId)) return f;
        }
        return null;
    }

    /** 0 not followed, 1 followed, 2 following each other. */
    private static int relation(Backend b, String userId, String other) {
        if (follow(b, userId, other) == null) return 0;
        return follow(b, other, userId) == null ? 1 : 2;
    }

    private static JsonObject personView(Backend b, JsonObject person, String viewer) {
        JsonObject out = new JsonObject();
        out.add("userId", person.get("userId"));
        out.add("focusedUserId", person.get("userId"));
        out.add("nickName", person.get("nickname"));
        if (person.has("avatar")) out.add("avatarUrl", person.get("avatar"));
        if (person.has("signature")) out.add("personalizedSignature", person.get("signature"));
        if (person.has("kolType")) out.add("kolType", person.get("kolType"));
        out.addProperty("focusCode", relation(b, viewer, str(person, "userId")));
        return out;
    }

    /** Followings (whose = "userId") or fans (whose = "focusedUserId") of a user's page, as the viewer sees them. */
    private static JsonArray people(Backend b, Backend.Call call, String whose, String other) throws Backend.Refusal {
        String me = str(call.user(), "userId");
        String page = call.str("personalPageUserId") != null ? call.str("personalPageUserId") : me;
        JsonArray all = new JsonArray();
        for (int i = b.list("follows").size() - 1; i >= 0; i--) {
            JsonObject f = b.list("follows").get(i).getAsJsonObject();
            if (str(f, whose).equals(page)) all.add(personView(b, byId(b, str(f, other)), me));
        }
        return pageOf(call, all).getAsJsonArray("data");
    }

    private static int count(JsonArray list, String key, String value) {
        int n = 0;
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) n++;
        }
        return n;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
