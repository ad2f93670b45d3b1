package xb;

/** The seller's income: the total (yuan) and what it means. */
public class IncomeInfo {
    public final double totalIncome;
    public final String explanation;

    public IncomeInfo(double totalIncome, String explanation) {
        this.totalIncome = totalIncome;
        this.explanation = explanation;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public String getExplanation() {
        return explanation;
    }
}
