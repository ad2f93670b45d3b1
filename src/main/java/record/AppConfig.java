package record;

import entity.GameItem;

/** A row of a voucher's use records: one payment made with it. */
public class AppConfig extends GameItem {

    /** A payment: the amount taken from the voucher (cents), when (seconds) and for what. */
    public static class Record {
        private final long money;
        private final long time;
        private final String title;

        public Record(long money, long time, String title) {
            this.money = money;
            this.time = time;
            this.title = title;
        }

        public long getMoney() {
            return money;
        }

        public long getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }

    private final Record record;

    public AppConfig(Record record) {
        this.record = record;
    }

    public Record getRecord() {
        return record;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
