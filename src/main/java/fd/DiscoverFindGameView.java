package fd;

import java.util.List;

import g.PageHost;
import proto.CategoryInfo;

/** The find-game page: categories on the left, the chosen category's games on the right. */
public interface DiscoverFindGameView {
    void showCategories(List<CategoryInfo> categories);

    /** The page's status view: 2 no data, 3 no network, 4 failed. */
    void setState(int state);

    PageHost getPageHost();

    void jumpToCategory(long categoryId);
}
