// Stand-in for the app's server (not rebuilt here): the game details, gifts and vouchers it keeps,
// seeded from stubs/server-detail.txtpb.
package server;

import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proto.GameSoftDataEx;
import proto.GiftGroup;
import proto.GiftInfo;
import proto.OpenServerInfo;
import proto.SoftData;
import proto.TestTime;
import proto.UserGetInfo;
import proto.VoucherInfo;

/**
 * Per game: what the detail adds to the game record, the extended record, the gifts by group and
 * the vouchers; per user: the gifts claimed and the vouchers received. The seed file holds sections
 * "[soft id]", "[ex id]", "[gifts id]" (a GiftGroup), "[voucher id]", "[server id]" (an OpenServerInfo), each a message in protobuf
 * text format.
 */
final class DetailState {
    static final String DATA_FILE = "stubs/server-detail.txtpb";
    /** Test times below this are relative to the day the stand-in starts (see dated). */
    static final long RELATIVE = 1_000_000_000L;

    final Map<Long, SoftData> softExtras = new LinkedHashMap<>();
    final Map<Long, GameSoftDataEx> extras = new LinkedHashMap<>();
    final Map<Long, List<GiftGroup.Builder>> gifts = new LinkedHashMap<>();
    final Map<Long, List<VoucherInfo>> vouchers = new LinkedHashMap<>();
    /** Per user: the claims, each the gift's id and the claim. */
    final Map<Long, List<Claim>> claims = new LinkedHashMap<>();
    final Map<Long, List<VoucherInfo>> userVouchers = new LinkedHashMap<>();
    /** Test flights each user signed up for. */
    final Map<Long, List<Long>> testSignUps = new LinkedHashMap<>();
    /** Per game: the servers it opens; per user: the servers reminded of. */
    final Map<Long, List<OpenServerInfo>> servers = new LinkedHashMap<>();
    final Map<Long, List<Long>> reminders = new LinkedHashMap<>();
    private long nextOrder = 1;

    static final class Claim {
        final long giftId;
        final UserGetInfo info;

        Claim(long giftId, UserGetInfo info) {
            this.giftId = giftId;
            this.info = info;
        }
    }

    static DetailState load(Path file) throws IOException {
        DetailState state = new DetailState();
        readSections(file, state::add);
        return state;
    }

    /** Takes one "[kind id]" section of a seed file, its body a text-format message. */
    interface SectionSink {
        void add(String kind, long id, String text) throws IOException;
    }

    /** Reads a seed file of "[kind id]" sections ("#" lines are comments), handing each to sink. */
    static void readSections(Path file, SectionSink sink) throws IOException {
        String kind = null;
        long id = 0;
        StringBuilder body = new StringBuilder();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String t = line.trim();
            if (t.startsWith("[") && t.endsWith("]")) {
                if (kind != null) {
                    sink.add(kind, id, body.toString());
                }
                String[] head = t.substring(1, t.length() - 1).trim().split("\\s+");
                kind = head[0];
                id = Long.parseLong(head[1]);
                body.setLength(0);
            } else if (!t.startsWith("#")) {
                body.append(line).append('\n');
            }
        }
        if (kind != null) {
            sink.add(kind, id, body.toString());
        }
    }

    private void add(String kind, long id, String text) throws TextFormat.ParseException {
        switch (kind) {
            case "soft":
                softExtras.put(id, parse(text, SoftData.newBuilder()).build());
                break;
            case "ex":
                extras.put(id, dated(parse(text, GameSoftDataEx.newBuilder())).build());
                break;
            case "gifts":
                gifts.computeIfAbsent(id, k -> new ArrayList<>()).add(parse(text, GiftGroup.newBuilder()));
                break;
            case "server":
                servers.computeIfAbsent(id, k -> new ArrayList<>()).add(parse(text, OpenServerInfo.newBuilder()).setGameId(id).build());
                break;
            case "voucher":
                vouchers.computeIfAbsent(id, k -> new ArrayList<>()).add(parse(text, VoucherInfo.newBuilder()).build());
                break;
            default:
                throw new TextFormat.ParseException("unknown section " + kind);
        }
    }

    /** The test's times under RELATIVE made dates: seconds from the start of the day the stand-in starts. */
    private static GameSoftDataEx.Builder dated(GameSoftDataEx.Builder ex) {
        TestTime time = ex.getTestFlightInfo().getTestTime();
        if (ex.hasTestFlightInfo() && time.getStartTime() < RELATIVE) {
            long day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            ex.getTestFlightInfoBuilder().setOnlineTime(day + ex.getTestFlightInfo().getOnlineTime())
                    .setTestTime(TestTime.newBuilder().setTimestamp(day + time.getTimestamp())
                            .setStartTime(day + time.getStartTime()).setEndTime(day + time.getEndTime()));
        }
        return ex;
    }

    private static <B extends Message.Builder> B parse(String text, B builder) throws TextFormat.ParseException {
        TextFormat.merge(text, builder);
        return builder;
    }

    /** The gift and the id of its game, or null. */
    synchronized GiftInfo.Builder gift(long giftId) {
        for (List<GiftGroup.Builder> groups : gifts.values()) {
            for (GiftGroup.Builder g : groups) {
                for (GiftInfo.Builder gift : g.getGiftBuilderList()) {
                    if (gift.getGiftId() == giftId) {
                        return gift;
                    }
                }
            }
        }
        return null;
    }

    synchronized long gameOf(long giftId) {
        for (Map.Entry<Long, List<GiftGroup.Builder>> e : gifts.entrySet()) {
            for (GiftGroup.Builder g : e.getValue()) {
                for (GiftInfo gift : g.getGiftList()) {
                    if (gift.getGiftId() == giftId) {
                        return e.getKey();
                    }
                }
            }
        }
        return 0;
    }

    synchronized long nextOrder() {
        return nextOrder++;
    }
}
