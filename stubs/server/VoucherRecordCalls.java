// Stand-in for the app's server (not rebuilt here): the use records of the user's guobi cards.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import proto.VoucherInfo;
import proto.VoucherRecord;
import proto.VoucherRecordResponse;
import proto.VoucherRequest;

/**
 * voucherRecords: the payments made with one of the user's cards, newest first, and what is left
 * of it (its money less those payments). The payments are seeded per user and card from
 * stubs/voucher-records.json; a card the user does not hold has none to show.
 */
final class VoucherRecordCalls {
    /** Per user, per card: the payments made with it. */
    private final Map<Long, Map<Long, List<VoucherRecord>>> records = new LinkedHashMap<>();
    private final DetailState detail;

    private VoucherRecordCalls(DetailState detail) {
        this.detail = detail;
    }

    static Path seedBeside(String dataFile) {
        return java.nio.file.Paths.get(dataFile).resolveSibling("voucher-records.json");
    }

    static void register(HandlerRegistry registry, ServerState games, DetailState detail, Path seed) {
        VoucherRecordCalls calls = new VoucherRecordCalls(detail);
        try {
            JSONArray in = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getJSONArray("records");
            for (int i = 0; i < in.length(); i++) {
                JSONObject r = in.getJSONObject(i);
                calls.records.computeIfAbsent(r.getLong("uin"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(r.getLong("voucherId"), k -> new ArrayList<>())
                        .add(VoucherRecord.newBuilder().setMoney(r.getLong("money")).setTime(r.getLong("time"))
                                .setTitle(r.getString("title")).build());
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad voucher records seed " + seed, e);
        }
        registry.registerWithSession("voucherRecords", VoucherRequest.parser(),
                (req, session) -> calls.voucherRecords(req, DetailCalls.uinOf(games, session)));
    }

    private AppServer.Reply voucherRecords(VoucherRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        VoucherInfo card = null;
        synchronized (detail) {
            for (VoucherInfo v : detail.userVouchers.getOrDefault(uin, new ArrayList<>())) {
                if (v.getVoucherId() == req.getVoucherId()) {
                    card = v;
                }
            }
        }
        if (card == null) {
            return new AppServer.Reply(AppServer.Reply.REJECTED, VoucherRecordResponse.newBuilder()
                    .setErrorCode(1).setErrorMsg("代金券不存在").build());
        }
        List<VoucherRecord> used = new ArrayList<>(records.getOrDefault(uin, new LinkedHashMap<>())
                .getOrDefault(card.getVoucherId(), new ArrayList<>()));
        used.sort(Comparator.comparingLong(VoucherRecord::getTime).reversed());
        long spent = used.stream().mapToLong(VoucherRecord::getMoney).sum();
        return new AppServer.Reply(AppServer.Reply.OK, VoucherRecordResponse.newBuilder()
                .setRemainMoney(Math.max(0, card.getMoney() - spent)).addAllRecord(used).build());
    }
}
