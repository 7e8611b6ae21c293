/*
 * Part of the stand-in server (see StubServer): a branch's details (the branch list is in HomeRoutes).
 */
package stubserver;

import com.google.gson.JsonObject;

final class VenuesRoutes {

    private VenuesRoutes() {
    }

    static void register(StubServer s) {
        s.route("port2/branchInfo/getBranchDetail", p -> {
            JsonObject branch = NewsRoutes.byId(s.list("branches"), p.get("stadium_id"));
            return branch == null ? StubServer.reply(StubServer.ERROR, "场馆不存在", null) : StubServer.ok(branch);
        });
    }
}
