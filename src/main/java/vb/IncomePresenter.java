package vb;

/** Loads the seller's income for the income tab. */
public interface IncomePresenter {
    void attach(MineIncomeView view);

    void load();

    void destroy();
}
