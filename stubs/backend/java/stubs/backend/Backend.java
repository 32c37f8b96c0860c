// Stand-in for the app's backend (the Pagem API under /api/m2), which can't be reached from here: its state and rules.
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

/** In-memory state seeded from a data file; every method that touches it runs under this object's lock. */
final class Backend {

    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    interface Route { Object run(Long user, JsonNode body); }

    static final class Pagee {
        long id, apiId, owner, snoozeUntil;
        String type, name, email, password, timeZoneId, deviceType, appVersion, osVersion, pushyToken, firebaseToken;
        String snooze = "NotSnoozed", termsVersion, privacyVersion, pageType, providedBy;
        boolean verified;
        int licences;
        final List<Long> members = new ArrayList<>();
    }

    static final class Entry {
        long id, owner, pagee;
        int priority;
        boolean member;
        String provider;
    }

    static final class Invite {
        long id, from;
        Long to, via;
        String identifier, status = "pending";
        boolean fromLink;
    }

    static final class Alert {
        long id, pagee;
        String message;
        boolean dismissed;
    }

    static final class Event {
        long id;
        Instant at;
        final Set<Long> viewers = new LinkedHashSet<>();
        final List<Item> items = new ArrayList<>();
    }

    static final class Item {
        long id, actor;
        Long only;
        String type, pagee1, pagee2, action, message, extra;
    }

    static final class Rcpt {
        Instant pagedAt, handshakeAt, silencedAt;
        String response;
    }

    static final class Page {
        long sender, receiver;
        String eventId, receiverName, body, groupType, state = "active";
        Instant created;
        final List<Long> queue = new ArrayList<>();
        int next;
        final Map<Long, Rcpt> rcpts = new LinkedHashMap<>();
        Event event;
        Item cancelItem;
    }

    final Map<String, Route> routes = new HashMap<>();
    private final ObjectMapper json = new ObjectMapper();
    private final Map<Long, Pagee> pagees = new LinkedHashMap<>();
    private final Map<Long, Entry> entries = new LinkedHashMap<>();
    private final Map<Long, Invite> invites = new LinkedHashMap<>();
    private final Map<Long, Alert> alerts = new LinkedHashMap<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> pushes = new HashMap<>();
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private long nextId = 100;
    private String appVersion, webUrl, legalTitle, termsVersion, termsText, privacyVersion, privacyText;
    private int pageDuration;

    Backend(Path seed) throws IOException {
        load(json.readTree(seed.toFile()));
        open("POST /login", (u, b) -> login(b));
        open("POST /forgotPassword", (u, b) -> log("forgotPassword", u, b));
        open("POST /version/v2", (u, b) -> appVersion.equals(str(b, "version")));
        open("POST /reportError", (u, b) -> log("errorReport", u, b));
        open("POST /check", (u, b) -> log("connectionCheck", u, b));
        open("POST /handshake", this::handshake);
        auth("POST /verify/v2", this::verify);
        auth("GET /legal", (u, b) -> legal(u));
        auth("POST /legal", this::acceptLegal);
        auth("GET /pagees", (u, b) -> directory(u));
        auth("GET /pagees/viewPagee", this::viewPagee);
        auth("POST /pagees/removePagee", this::removePagee);
        auth("GET /pagees/viewBusiness", this::viewBusiness);
        auth("POST /pagees/requestAccessToBusinessPagee", this::requestAccess);
        auth("GET /pagees/viewGroup", (u, b) -> groupView(u, groupEntry(u, num(b, "pageeDirectoryEntryId"), false)));
        auth("POST /pagees/removePageeFromGroup", this::removeFromGroup);
        auth("POST /pagees/updateGroupMemberPriorities", this::updatePriorities);
        auth("POST /pagees/updateDefaultGroupPage", this::updatePageType);
        auth("POST /pagees/deleteGroup", this::deleteGroup);
        auth("POST /pagees/saveGroup", this::renameGroup);
        auth("POST /pagees/addPageeToGroup/v2", this::addToGroup);
        auth("POST /pagees/createGroup/v2", this::createGroup);
        auth("POST /pagees/invite", this::invite);
        auth("POST /pagees/invite/respond", this::respondToInvite);
        auth("POST /pagees/cancelInvite", this::cancelInvite);
        auth("GET /pagees/invite/generateLink", (u, b) -> inviteLink(u));
        auth("GET /pagees/getLicenses", (u, b) -> remaining(u));
        auth("POST /pagees/dismissAlert", this::dismissAlert);
        auth("POST /pagees/sendPage", this::sendPage);
        auth("POST /messages", this::messages);
        auth("POST /pagees/cancelPage", this::cancelPage);
        auth("GET /pagees/isSnoozed", (u, b) -> snoozeState(pagee(u)));
        auth("POST /pagees/snooze", this::snooze);
        auth("POST /pagees/unsnooze", (u, b) -> { pagee(u).snooze = "NotSnoozed"; return null; });
        auth("POST /pagees/updatePushyToken", (u, b) -> pushToken(u, b, true));
        auth("POST /pagees/updateFirebaseToken", (u, b) -> pushToken(u, b, false));
        auth("POST /pagees/acknowledgePage", (u, b) -> answer(u, b, "acknowledged"));
        auth("POST /pagees/declinePage", (u, b) -> answer(u, b, "declined"));
        auth("POST /pagees/silencePage", (u, b) -> answer(u, b, "silenced"));
    }

    private void open(String key, Route route) {
        routes.put(key, route);
    }

    private void auth(String key, Route route) {
        routes.put(key, (u, b) -> {
            if (u == null) throw new Fail("INVALID_AUTH_TOKEN");
            return route.run(u, b);
        });
    }

    synchronized Object call(String key, String token, JsonNode body) {
        Route route = routes.get(key);
        if (route == null) throw new Fail("Unknown endpoint: " + key);
        tick();
        return route.run(token == null ? null : tokens.get(token.trim()), body);
    }

    // ---- seed ----

    private void load(JsonNode s) {
        appVersion = s.path("appVersion").asText();
        webUrl = s.path("webUrl").asText();
        pageDuration = s.path("pageDurationSeconds").asInt(60);
        JsonNode l = s.path("legal");
        legalTitle = str(l, "titleText");
        termsVersion = str(l, "termsVersion");
        termsText = str(l, "termsText");
        privacyVersion = str(l, "privacyVersion");
        privacyText = str(l, "privacyText");
        Map<String, Long> keys = new HashMap<>();
        for (JsonNode a : s.path("accounts")) {
            Pagee p = newPagee("Individual", str(a, "name"));
            p.email = str(a, "email");
            p.password = str(a, "password");
            p.verified = a.path("verified").asBoolean();
            p.termsVersion = str(a, "termsVersion");
            p.privacyVersion = str(a, "privacyVersion");
            p.timeZoneId = str(a, "timeZoneId");
            p.appVersion = str(a, "appVersion");
            p.pushyToken = str(a, "pushyToken");
            p.firebaseToken = str(a, "firebaseToken");
            if (a.hasNonNull("token")) tokens.put(str(a, "token"), p.id);
            keys.put(str(a, "key"), p.id);
            addEntry(p.id, p.id);
        }
        for (JsonNode b : s.path("businesses")) {
            Pagee p = newPagee("Business", str(b, "name"));
            p.email = str(b, "email");
            b.path("members").forEach(m -> p.members.add(keys.get(m.asText())));
            b.path("linkedTo").forEach(m -> addEntry(keys.get(m.asText()), p.id));
            keys.put(str(b, "key"), p.id);
        }
        for (JsonNode k : s.path("links"))
            link(keys.get(str(k, "a")), keys.get(str(k, "b")), k.hasNonNull("provider") ? pagees.get(keys.get(str(k, "provider"))).name : null);
        for (JsonNode g : s.path("groups")) {
            Pagee p = newPagee("Group", str(g, "name"));
            p.owner = keys.get(str(g, "owner"));
            p.pageType = str(g, "defaultGroupPageType");
            addEntry(p.owner, p.id);
            for (JsonNode m : g.path("members")) {
                Entry e = entryFor(keys.get(m.asText()), p.id);
                if (e == null) e = addEntry(keys.get(m.asText()), p.id);
                e.member = true;
                e.priority = members(p.id).size();
            }
        }
        for (JsonNode i : s.path("invites")) {
            Long to = i.hasNonNull("to") ? keys.get(str(i, "to")) : null;
            newInvite(keys.get(str(i, "from")), to != null ? pagees.get(to).email : str(i, "identifier"), to, null, false);
        }
        for (JsonNode a : s.path("accountAlerts")) {
            Alert al = new Alert();
            al.id = nextId++;
            al.pagee = keys.get(str(a, "account"));
            al.message = str(a, "message");
            alerts.put(al.id, al);
        }
    }

    // ---- launch, login, legal ----

    private Object login(JsonNode b) {
        Pagee p = byEmail(str(b, "email"));
        if (p == null || !p.password.equals(str(b, "password"))) throw new Fail("Incorrect email or password.");
        device(p, b);
        String token = UUID.randomUUID().toString();
        tokens.put(token, p.id);
        return map("authToken", token, "pageeId", p.id, "newTermsOrPrivacy", newTerms(p), "verifiedEmail", p.verified);
    }

    private Object verify(long u, JsonNode b) {
        Pagee p = pagee(u);
        device(p, b);
        if (!blank(str(b, "pushyToken"))) pushToken(u, b, true);
        return map("newTermsOrPrivacy", newTerms(p), "verifiedEmail", p.verified);
    }

    private void device(Pagee p, JsonNode b) {
        if (!blank(str(b, "timeZoneId"))) p.timeZoneId = str(b, "timeZoneId");
        p.deviceType = str(b, "deviceType");
        p.appVersion = str(b, "appVersion");
        p.osVersion = str(b, "osVersion");
    }

    private boolean newTerms(Pagee p) {
        return !termsVersion.equals(p.termsVersion) || !privacyVersion.equals(p.privacyVersion);
    }

    private Object legal(long u) {
        Pagee p = pagee(u);
        return map("titleText", legalTitle,
                "termsText", termsVersion.equals(p.termsVersion) ? null : termsText,
                "privacyText", privacyVersion.equals(p.privacyVersion) ? null : privacyText);
    }

    private Object acceptLegal(long u, JsonNode b) {
        Pagee p = pagee(u);
        if (b.path("terms").asBoolean()) p.termsVersion = termsVersion;
        if (b.path("privacy").asBoolean()) p.privacyVersion = privacyVersion;
        return null;
    }

    private Object pushToken(long u, JsonNode b, boolean pushy) {
        String token = str(b, pushy ? "pushyToken" : "firebaseToken");
        if (blank(token)) throw new Fail("Missing push token.");
        for (Pagee p : pagees.values()) {
            if (pushy && token.equals(p.pushyToken)) p.pushyToken = null;
            if (!pushy && token.equals(p.firebaseToken)) p.firebaseToken = null;
        }
        if (pushy) pagee(u).pushyToken = token;
        else pagee(u).firebaseToken = token;
        return null;
    }

    private Object log(String kind, Long u, JsonNode b) {
        if (kind.equals("forgotPassword") && blank(str(b, "email"))) throw new Fail("Enter your email address.");
        logs.add(map("kind", kind, "pageeId", u, "at", Instant.now().toString(), "body", b));
        return null;
    }

    private Object handshake(Long u, JsonNode b) {
        log("handshake", u, b);
        Page p = pages.get(str(b, "pageeEventIdString"));
        Rcpt r = p == null ? null : p.rcpts.get(u != null ? u : (Long) b.path("receiverPageeId").asLong());
        if (r != null && r.handshakeAt == null) r.handshakeAt = Instant.now();
        return null;
    }

    // ---- directory ----

    private Object directory(long u) {
        List<Object> list = entries.values().stream().filter(e -> e.owner == u)
                .sorted(Comparator.comparing((Entry e) -> e.pagee != u).thenComparing(e -> pagee(e.pagee).name.toLowerCase()))
                .map(e -> entryBean(e, u, false)).collect(Collectors.toList());
        List<Object> accountAlerts = alerts.values().stream().filter(a -> a.pagee == u && !a.dismissed)
                .map(a -> map("id", a.id, "message", a.message)).collect(Collectors.toList());
        List<Object> pending = invites.values().stream().filter(i -> i.status.equals("pending") && Objects.equals(i.to, u))
                .map(i -> map("inviteId", i.id, "identifier", pagee(i.from).name)).collect(Collectors.toList());
        List<Object> sent = invites.values().stream().filter(i -> i.status.equals("pending") && i.from == u)
                .map(i -> map("inviteId", i.id, "identifier", i.identifier)).collect(Collectors.toList());
        return map("pageeDirectoryEntries", list, "accountAlerts", accountAlerts, "pendingInvites", pending,
                "sentInvites", sent, "remainingInvites", remaining(u));
    }

    private Map<String, Object> entryBean(Entry e, long viewer, boolean memberRow) {
        Pagee t = pagee(e.pagee), o = pagee(e.owner);
        boolean group = t.type.equals("Group");
        return map("id", e.id, "owningPageeId", e.owner, "pageeId", e.pagee, "owningPageeName", o.name,
                "pageeName", t.name, "providerAccountName", e.provider, "permissionToEdit", group && t.owner == viewer,
                "pageeType", t.type, "priority", e.priority, "snoozed", !snoozeState(memberRow ? o : t).equals("NotSnoozed"),
                "defaultGroupPageType", group ? t.pageType : null, "isSelf", memberRow ? e.owner == viewer : e.pagee == viewer,
                "emptyGroup", group && members(t.id).isEmpty());
    }

    private Object viewPagee(long u, JsonNode b) {
        Pagee t = pagee(ownEntry(u, num(b, "pageeDirectoryEntryId"), "Individual").pagee);
        List<Object> groups = entries.values().stream()
                .filter(e -> e.owner == t.id && e.member && entryFor(u, e.pagee) != null)
                .map(e -> entryBean(e, u, true)).collect(Collectors.toList());
        return map("isSelf", t.id == u, "name", t.name, "apiId", t.apiId, "email", t.email,
                "pageeCurrentGroupDirectoryEntries", groups);
    }

    private Object removePagee(long u, JsonNode b) {
        Entry e = ownEntry(u, num(b, "pageeDirectoryEntryId"), null);
        Pagee t = pagee(e.pagee);
        if (t.id == u) throw new Fail("You can't remove yourself.");
        if (t.type.equals("Group")) throw new Fail("Groups are left or deleted from the group screen.");
        entries.remove(e.id);
        if (t.type.equals("Individual")) {
            Entry back = entryFor(t.id, u);
            if (back != null) entries.remove(back.id);
            for (Entry m : new ArrayList<>(entries.values())) {
                Pagee g = pagee(m.pagee);
                if (m.member && g.type.equals("Group") && (g.owner == u && m.owner == t.id || g.owner == t.id && m.owner == u))
                    leave(m, g);
            }
        }
        note(u, "UNLINKED", pagee(u).name, "removed", t.name, null, u, t.id);
        return null;
    }

    private Object viewBusiness(long u, JsonNode b) {
        Pagee biz = pagee(ownEntry(u, num(b, "pageeDirectoryEntryId"), "Business").pagee);
        List<Object> members = biz.members.stream().filter(m -> m != u && entryFor(u, m) == null)
                .map(m -> map("name", pagee(m).name, "pageeId", m, "pendingInvite", pendingInvite(u, m) != null))
                .collect(Collectors.toList());
        return map("name", biz.name, "email", biz.email, "pageeId", biz.id, "inviteableMembers", members);
    }

    private Object requestAccess(long u, JsonNode b) {
        long member = num(b, "invitedPageeId"), bizId = num(b, "businessPageeId");
        if (entryFor(u, bizId) == null || !pagee(bizId).members.contains(member)) throw new Fail("That person is not a member of this business.");
        if (entryFor(u, member) != null) throw new Fail(pagee(member).name + " is already in your directory.");
        if (pendingInvite(u, member) == null) newInvite(u, pagee(member).email, member, bizId, false);
        return null;
    }

    // ---- groups ----

    private Entry groupEntry(long u, long entryId, boolean ownerOnly) {
        Entry e = ownEntry(u, entryId, "Group");
        if (ownerOnly && pagee(e.pagee).owner != u) throw new Fail("Only the group's owner can change it.");
        return e;
    }

    private Object groupView(long u, Entry e) {
        Pagee g = pagee(e.pagee);
        boolean owner = g.owner == u;
        List<Object> members = members(g.id).stream().map(m -> entryBean(m, u, true)).collect(Collectors.toList());
        List<Object> available = entries.values().stream()
                .filter(x -> owner && x.owner == u && x.provider == null && pagee(x.pagee).type.equals("Individual") && !isMember(x.pagee, g.id))
                .map(x -> entryBean(x, u, false)).collect(Collectors.toList());
        return map("owner", owner, "groupDirectoryEntryId", e.id, "apiId", g.apiId, "groupName", g.name,
                "providedByDisplayString", g.providedBy != null ? g.providedBy : "Owned by " + pagee(g.owner).name,
                "currentUserAccountId", u, "groupMemberDirectoryEntries", members,
                "availablePageeDirectoryEntries", available, "defaultGroupPageType", g.pageType);
    }

    private Object createGroup(long u, JsonNode b) {
        String name = str(b, "name");
        if (blank(name)) throw new Fail("Enter a group name.");
        Pagee g = newPagee("Group", name.trim());
        g.owner = u;
        g.pageType = "Hunting";
        Entry e = addEntry(u, g.id);
        note(u, "GROUP_CREATED", pagee(u).name, "created the group", g.name, null, u);
        return entryBean(e, u, false);
    }

    private Object addToGroup(long u, JsonNode b) {
        Entry ge = groupEntry(u, num(b, "groupPageeDirectoryEntryId"), true);
        long who = num(b, "pageeToAddPageId");
        Entry link = entryFor(u, who);
        if (link == null || !pagee(who).type.equals("Individual")) throw new Fail("That pagee is not in your directory.");
        if (link.provider != null) throw new Fail("To add provided pagees, have your provider create the group.");
        if (isMember(who, ge.pagee)) throw new Fail(pagee(who).name + " is already in this group.");
        Entry m = entryFor(who, ge.pagee);
        if (m == null) m = addEntry(who, ge.pagee);
        m.member = true;
        m.priority = members(ge.pagee).size();
        note(u, "ADDED_TO_GROUP", pagee(who).name, "was added to", pagee(ge.pagee).name, null, u, who);
        return groupView(u, ge);
    }

    private Object removeFromGroup(long u, JsonNode b) {
        Entry m = entries.get(num(b, "pageeDirectoryEntryId"));
        Pagee g = m == null ? null : pagee(m.pagee);
        if (g == null || !m.member || !g.type.equals("Group") || entryFor(u, g.id) == null) throw new Fail("Group member not found.");
        if (g.owner != u && m.owner != u) throw new Fail("Only the group's owner can remove other members.");
        leave(m, g);
        return null;
    }

    private void leave(Entry m, Pagee g) {
        if (m.owner == g.owner) m.member = false;
        else entries.remove(m.id);
        List<Entry> rest = members(g.id);
        for (int i = 0; i < rest.size(); i++) rest.get(i).priority = i + 1;
        Pagee who = pagee(m.owner);
        note(m.owner, m.owner == g.owner ? "REMOVED_FROM_GROUP" : "LEFT_GROUP", who.name,
                m.owner == g.owner ? "was removed from" : "left", g.name, null, g.owner, m.owner);
    }

    private Object updatePriorities(long u, JsonNode b) {
        Entry ge = groupEntry(u, num(b, "groupPageeDirectoryEntryId"), true);
        List<Entry> members = members(ge.pagee), order = new ArrayList<>();
        for (JsonNode id : b.path("newOrder")) {
            Entry m = entries.get(id.asLong());
            if (m == null || !members.remove(m)) throw new Fail("Group member not found.");
            order.add(m);
        }
        order.addAll(members);
        for (int i = 0; i < order.size(); i++) order.get(i).priority = i + 1;
        Pagee g = pagee(ge.pagee);
        note(u, "GROUP_PRIORITY_CHANGED", pagee(u).name, "changed the paging order of", g.name, null, viewersOf(g));
        return null;
    }

    private Object updatePageType(long u, JsonNode b) {
        Pagee g = pagee(groupEntry(u, num(b, "groupDirectoryEntryId"), true).pagee);
        g.pageType = pageType(str(b, "defaultGroupPageType"));
        return null;
    }

    private Object renameGroup(long u, JsonNode b) {
        Pagee g = pagee(groupEntry(u, num(b, "groupEntryId"), true).pagee);
        String name = str(b, "groupName");
        if (blank(name)) throw new Fail("Enter a group name.");
        String old = g.name;
        g.name = name.trim();
        note(u, "GROUP_NAME_UPDATED", pagee(u).name, "renamed the group", g.name, "formerly " + old, viewersOf(g));
        return null;
    }

    private Object deleteGroup(long u, JsonNode b) {
        Pagee g = pagee(groupEntry(u, num(b, "groupEntryId"), true).pagee);
        note(u, "GROUP_DELETED", pagee(u).name, "deleted the group", g.name, null, viewersOf(g));
        entries.values().removeIf(e -> e.pagee == g.id);
        return null;
    }

    // ---- invites and licences ----

    private Object invite(long u, JsonNode b) {
        String identifier = str(b, "identifier");
        boolean fromLink = b.path("fromLink").asBoolean();
        if (blank(identifier)) throw new Fail("Enter a valid e-mail address or phone number.");
        identifier = identifier.trim();
        Pagee to = byEmail(identifier);
        if (fromLink && to == null) throw new Fail("No Pagem account found for " + identifier + ".");
        if (to != null && to.id == u) throw new Fail("You can't invite yourself.");
        if (to != null && entryFor(u, to.id) != null) throw new Fail(to.name + " is already in your directory.");
        String ident = identifier;
        if (invites.values().stream().anyMatch(i -> i.from == u && i.status.equals("pending")
                && (i.identifier.equalsIgnoreCase(ident) || to != null && Objects.equals(i.to, to.id))))
            throw new Fail("You already invited " + identifier + ".");
        if (remaining(u) < 1) throw new Fail("InsufficientLicensesException");
        newInvite(u, to != null ? to.email : identifier, to != null ? to.id : null, null, fromLink);
        return remaining(u);
    }

    private Invite newInvite(long from, String identifier, Long to, Long via, boolean fromLink) {
        Invite i = new Invite();
        i.id = nextId++;
        i.from = from;
        i.identifier = identifier;
        i.to = to;
        i.via = via;
        i.fromLink = fromLink;
        invites.put(i.id, i);
        note(from, "INVITATION", pagee(from).name, "invited", to != null ? pagee(to).name : identifier,
                via != null ? "through " + pagee(via).name : fromLink ? "from an invite link" : null, from, to);
        return i;
    }

    private Object respondToInvite(long u, JsonNode b) {
        Invite i = invites.get(num(b, "inviteId"));
        if (i == null || !i.status.equals("pending") || !Objects.equals(i.to, u)) throw new Fail("This invitation is no longer available.");
        String from = pagee(i.from).name;
        if (b.path("accepted").asBoolean()) {
            if (i.via == null && remaining(u) < 1) throw new Fail("InsufficientLicensesException");
            if (entryFor(u, i.from) == null) link(i.from, u, i.via != null ? pagee(i.via).name : null);
            i.status = "accepted";
            note(u, "INVITATION_ACCEPT", pagee(u).name, "accepted the invitation from", from, null, u, i.from);
        } else {
            i.status = "declined";
            note(u, "INVITATION_DECLINED", pagee(u).name, "declined the invitation from", from, null, u, i.from);
        }
        return null;
    }

    private Object cancelInvite(long u, JsonNode b) {
        Invite i = invites.get(num(b, "inviteId"));
        if (i == null || !i.status.equals("pending") || i.from != u) throw new Fail("This invitation is no longer pending.");
        i.status = "canceled";
        note(u, "INVITATION_CANCELED", pagee(u).name, "canceled the invitation to", i.to != null ? pagee(i.to).name : i.identifier, null, u, i.to);
        return null;
    }

    private Object inviteLink(long u) {
        if (remaining(u) < 1) throw new Fail("InsufficientLicensesException");
        return webUrl + "/invite?inviter=" + URLEncoder.encode(pagee(u).email, StandardCharsets.UTF_8);
    }

    /** Licences minus linked individuals that no business provides; may go negative. */
    int remaining(long u) {
        return pagee(u).licences - (int) entries.values().stream()
                .filter(e -> e.owner == u && e.pagee != u && e.provider == null && pagee(e.pagee).type.equals("Individual")).count();
    }

    private Object dismissAlert(long u, JsonNode b) {
        Alert a = alerts.get(num(b, "alertId"));
        if (a == null || a.pagee != u) throw new Fail("Alert not found.");
        a.dismissed = true;
        return null;
    }

    // ---- paging ----

    private Object sendPage(long u, JsonNode b) {
        Pagee me = pagee(u);
        if (!me.verified) throw new Fail("Please verify your email address before sending pages.");
        long rid = num(b, "receiverPageeId");
        if (entryFor(u, rid) == null) throw new Fail("That pagee is not in your directory.");
        Pagee r = pagee(rid);
        if (r.type.equals("Business")) throw new Fail("A business can't be paged directly.");
        Page p = new Page();
        p.eventId = UUID.randomUUID().toString();
        p.sender = u;
        p.receiver = rid;
        p.receiverName = r.name;
        p.body = Objects.requireNonNullElse(str(b, "body"), "");
        p.created = Instant.now();
        if (r.type.equals("Group")) {
            p.groupType = str(b, "groupPageType") != null ? pageType(str(b, "groupPageType")) : r.pageType;
            boolean toSender = !b.has("sendPageToSender") || b.path("sendPageToSender").asBoolean();
            members(rid).stream().map(m -> m.owner).filter(m -> toSender || m != u).forEach(p.queue::add);
            if (p.queue.isEmpty()) throw new Fail("This group has no members to page.");
        } else p.queue.add(rid);
        p.event = new Event();
        p.event.id = nextId++;
        p.event.at = p.created;
        p.event.viewers.add(u);
        events.add(p.event);
        pages.put(p.eventId, p);
        item(p, u, "ALERT", me.name, "paged", r.name, p.body, null);
        if ("Hunting".equals(p.groupType)) {
            advance(p);
            return null;
        }
        boolean any = false;
        for (long who : p.queue) any |= pageOne(p, who);
        if (any) p.cancelItem = item(p, u, "CANCELABLE_PECKING_ALERT", null, "Paging", r.name, null, u);
        else missed(p, "No one could be reached.");
        return null;
    }

    /** Pages one recipient; false if snoozed or without the app. */
    private boolean pageOne(Page p, long who) {
        Pagee t = pagee(who);
        p.event.viewers.add(who);
        if (!snoozeState(t).equals("NotSnoozed")) {
            item(p, who, "SNOOZED", t.name, null, null, "is snoozed", null);
            return false;
        }
        if (t.pushyToken == null && t.firebaseToken == null) {
            item(p, who, "APP_NOT_INSTALLED", t.name, null, null, "does not have Pagem installed", null);
            return false;
        }
        if (t.appVersion != null && !t.appVersion.equals(appVersion))
            item(p, who, "VERSION_MISMATCH", t.name, null, null, "is using an older version of Pagem", null);
        Rcpt r = new Rcpt();
        r.pagedAt = Instant.now();
        p.rcpts.put(who, r);
        String next = p.groupType == null ? null : !"Hunting".equals(p.groupType) || p.next >= p.queue.size() ? "" : pagee(p.queue.get(p.next)).name;
        push(p, who, "ALERT", p.body, next, r.pagedAt);
        return true;
    }

    /** Hunting: pages the next reachable member in order, or ends the page when none is left. */
    private void advance(Page p) {
        if (p.cancelItem != null) p.cancelItem.type = "PECKING_ALERT";
        p.cancelItem = null;
        while (p.next < p.queue.size()) {
            long who = p.queue.get(p.next++);
            if (pageOne(p, who)) {
                p.cancelItem = item(p, p.sender, "CANCELABLE_PECKING_ALERT", null, "Paging", pagee(who).name, null, p.sender);
                return;
            }
        }
        missed(p, "No one in " + p.receiverName + " acknowledged the page.");
    }

    private void missed(Page p, String groupText) {
        if (p.groupType != null) item(p, p.sender, "GROUP_MISSED_PAGE", null, groupText, null, null, null);
        finish(p, "expired", p.groupType != null ? groupText : p.receiverName + " did not respond to your page.", null);
    }

    private void finish(Page p, String state, String statusText, String completionText) {
        p.state = state;
        if (p.cancelItem != null) p.cancelItem.type = "PECKING_ALERT";
        p.cancelItem = null;
        p.rcpts.forEach((who, r) -> {
            if (r.response != null) return;
            r.response = state;
            if (completionText != null) push(p, who, "ALERT_COMPLETION", completionText, null, Instant.now());
        });
        if (statusText != null) push(p, p.sender, "STATUS_UPDATE", statusText, null, Instant.now());
    }

    private Object answer(long u, JsonNode b, String kind) {
        Page p = pages.get(str(b, "pageeEventIdString"));
        Rcpt r = p == null ? null : p.rcpts.get(u);
        if (r == null) throw new Fail("Page not found.");
        if (kind.equals("silenced")) {
            if (r.silencedAt == null) r.silencedAt = Instant.now();
            return null;
        }
        if (!p.state.equals("active") || r.response != null) throw new Fail("This page is no longer active.");
        r.response = kind;
        String name = pagee(u).name;
        if (kind.equals("acknowledged")) {
            item(p, u, "ACKNOWLEDGEMENT", name, null, null, "acknowledged the page", null);
            finish(p, kind, name + " acknowledged your page.", name + " acknowledged the page.");
        } else {
            item(p, u, "REJECTION", name, null, null, "declined the page", null);
            if (p.groupType == null) finish(p, kind, name + " declined your page.", null);
            else if (p.groupType.equals("Hunting")) advance(p);
            else if (p.rcpts.values().stream().allMatch(x -> x.response != null)) missed(p, "No one in " + p.receiverName + " acknowledged the page.");
        }
        return null;
    }

    private Object cancelPage(long u, JsonNode b) {
        long id = num(b, "messageId");
        Page p = pages.values().stream().filter(x -> x.sender == u && x.cancelItem != null && x.cancelItem.id == id)
                .findFirst().orElseThrow(() -> new Fail("This page can no longer be canceled."));
        String name = pagee(u).name;
        item(p, u, "CANCELED_ALERT", name, null, null, "canceled the page", null);
        finish(p, "canceled", null, name + " canceled the page.");
        return null;
    }

    /** Ends what has timed out: the current hunting member moves on; other pages expire. */
    private void tick() {
        Instant now = Instant.now();
        for (Page p : pages.values()) {
            while (p.state.equals("active")) {
                Map.Entry<Long, Rcpt> late = p.rcpts.entrySet().stream().filter(x -> x.getValue().response == null
                        && x.getValue().pagedAt.plusSeconds(pageDuration).isBefore(now)).findFirst().orElse(null);
                if (late == null) break;
                late.getValue().response = "missed";
                item(p, late.getKey(), "INDIVIDUAL_MISSED_PAGE", pagee(late.getKey()).name, null, null, "did not respond", null);
                if ("Hunting".equals(p.groupType)) advance(p);
                else if (p.rcpts.values().stream().allMatch(x -> x.response != null)) missed(p, "No one in " + p.receiverName + " acknowledged the page.");
            }
        }
    }

    private Item item(Page p, long actor, String type, String p1, String action, String p2, String message, Long only) {
        Item i = new Item();
        i.id = nextId++;
        i.actor = actor;
        i.type = type;
        i.pagee1 = p1;
        i.action = action;
        i.pagee2 = p2;
        i.message = message;
        i.only = only;
        p.event.items.add(i);
        return i;
    }

    private void push(Page p, long to, String type, String body, String next, Instant at) {
        Pagee t = pagee(to);
        pushes.computeIfAbsent(to, k -> new ArrayList<>()).add(map("body", body, "senderPageeName", pagee(p.sender).name,
                "senderPageeId", p.sender, "receiverPageeId", to, "pageeEventIdString", p.eventId, "type", type,
                "dateCreated", at.truncatedTo(ChronoUnit.MILLIS).toString(), "pageDuration", pageDuration,
                "nextPageeInGroup", next, "pushNotificationType", t.pushyToken != null ? "PUSHY" : "FIREBASE"));
    }

    // ---- history ----

    private void note(long actor, String type, String p1, String action, String p2, String extra, Long... viewers) {
        Event e = new Event();
        e.id = nextId++;
        e.at = Instant.now();
        Arrays.stream(viewers).filter(Objects::nonNull).forEach(e.viewers::add);
        Item i = new Item();
        i.id = nextId++;
        i.actor = actor;
        i.type = type;
        i.pagee1 = p1;
        i.action = action;
        i.pagee2 = p2;
        i.extra = extra;
        e.items.add(i);
        events.add(e);
    }

    private Object messages(long u, JsonNode b) {
        int page = b.path("page").asInt(0);
        ZoneId zone = zone(pagee(u).timeZoneId);
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US).withZone(zone);
        List<Object> list = events.stream().filter(e -> e.viewers.contains(u))
                .sorted(Comparator.comparing((Event e) -> e.at).thenComparingLong(e -> e.id).reversed())
                .skip(page * 100L).limit(100)
                .map(e -> map("eventDate", fmt.format(e.at), "displayInBox", true, "messageEventEntryBeans",
                        e.items.stream().filter(i -> i.only == null || i.only == u)
                                .map(i -> map("id", i.id, "alignment", i.actor == u ? "RIGHT" : "LEFT", "entryType", i.type,
                                        "displayInBox", false, "pagee1", i.pagee1, "pagee2", i.pagee2, "action", i.action,
                                        "message", i.message, "inviteLinkExtra", i.extra))
                                .collect(Collectors.toList())))
                .collect(Collectors.toList());
        boolean pending = pages.values().stream().anyMatch(p -> p.sender == u && p.state.equals("active"));
        return map("pendingPage", pending, "messageEventBeans", list);
    }

    // ---- snooze ----

    private String snoozeState(Pagee p) {
        if (p.snooze.equals("Temporary") && p.snoozeUntil <= System.currentTimeMillis()) p.snooze = "NotSnoozed";
        return p.snooze;
    }

    private Object snooze(long u, JsonNode b) {
        long ms = num(b, "snoozeLengthMs");
        Pagee p = pagee(u);
        if (ms == -1) p.snooze = "Permanent";
        else if (ms > 0) {
            p.snooze = "Temporary";
            p.snoozeUntil = System.currentTimeMillis() + ms;
        } else throw new Fail("Invalid snooze length.");
        return null;
    }

    // ---- for tests (Java only) ----

    synchronized void grantLicences(String email, int count) {
        Pagee p = byEmail(email);
        if (p == null) throw new IllegalArgumentException("No account " + email);
        p.licences += count;
    }

    synchronized void currentAppVersion(String version) {
        appVersion = version;
    }

    synchronized List<Map<String, Object>> takePushes(String email) {
        tick();
        Pagee p = byEmail(email);
        if (p == null) throw new IllegalArgumentException("No account " + email);
        List<Map<String, Object>> out = pushes.remove(p.id);
        return out == null ? new ArrayList<>() : out;
    }

    synchronized List<Map<String, Object>> logs(String kind) {
        return logs.stream().filter(l -> kind.equals(l.get("kind"))).collect(Collectors.toList());
    }

    synchronized Map<String, Object> receipt(String eventId, String email) {
        Page p = pages.get(eventId);
        Rcpt r = p == null ? null : p.rcpts.get(byEmail(email).id);
        return r == null ? null : map("handshake", r.handshakeAt != null, "silenced", r.silencedAt != null, "response", r.response);
    }

    synchronized String firebaseToken(String email) {
        return byEmail(email).firebaseToken;
    }

    // ---- helpers ----

    private Pagee newPagee(String type, String name) {
        Pagee p = new Pagee();
        p.id = nextId++;
        p.apiId = 40000 + p.id * 7;
        p.type = type;
        p.name = name;
        pagees.put(p.id, p);
        return p;
    }

    private Entry addEntry(long owner, long target) {
        Entry e = new Entry();
        e.id = nextId++;
        e.owner = owner;
        e.pagee = target;
        entries.put(e.id, e);
        return e;
    }

    private void link(long a, long b, String provider) {
        addEntry(a, b).provider = provider;
        addEntry(b, a).provider = provider;
    }

    private Pagee pagee(long id) {
        Pagee p = pagees.get(id);
        if (p == null) throw new Fail("Pagee not found.");
        return p;
    }

    private Pagee byEmail(String email) {
        return email == null ? null : pagees.values().stream()
                .filter(p -> p.type.equals("Individual") && p.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private Entry entryFor(long owner, long target) {
        return entries.values().stream().filter(e -> e.owner == owner && e.pagee == target).findFirst().orElse(null);
    }

    private Entry ownEntry(long u, long entryId, String type) {
        Entry e = entries.get(entryId);
        if (e == null || e.owner != u || type != null && !pagee(e.pagee).type.equals(type)) throw new Fail("Directory entry not found.");
        return e;
    }

    private List<Entry> members(long group) {
        return entries.values().stream().filter(e -> e.pagee == group && e.member)
                .sorted(Comparator.comparingInt(e -> e.priority)).collect(Collectors.toList());
    }

    private boolean isMember(long who, long group) {
        Entry e = entryFor(who, group);
        return e != null && e.member;
    }

    private Long[] viewersOf(Pagee g) {
        List<Long> v = members(g.id).stream().map(e -> e.owner).collect(Collectors.toList());
        v.add(g.owner);
        return v.toArray(new Long[0]);
    }

    private Invite pendingInvite(long from, long to) {
        return invites.values().stream().filter(i -> i.from == from && Objects.equals(i.to, to) && i.status.equals("pending"))
                .findFirst().orElse(null);
    }

    private static String pageType(String type) {
        if (!"Hunting".equals(type) && !"Broadcast".equals(type)) throw new Fail("Unknown group page type: " + type);
        return type;
    }

    private static ZoneId zone(String id) {
        try {
            return id == null ? ZoneId.of("UTC") : ZoneId.of(id);
        } catch (RuntimeException e) {
            return ZoneId.of("UTC");
        }
    }

    static long num(JsonNode b, String key) {
        JsonNode n = b.get(key);
        if (n == null || n.isNull()) throw new Fail("Missing " + key + ".");
        if (n.isNumber()) return n.asLong();
        try {
            return Long.parseLong(n.asText().trim());
        } catch (NumberFormatException e) {
            throw new Fail("Invalid " + key + ".");
        }
    }

    static String str(JsonNode b, String key) {
        JsonNode n = b.get(key);
        return n == null || n.isNull() ? null : n.asText();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
