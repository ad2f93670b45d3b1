package event;

/** The income changed (a withdrawal was made): the income page reloads. */
public class RefreshIncomeEvent {
}
