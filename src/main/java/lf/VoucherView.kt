package lf

import g.PageHost

/** A list of the user's vouchers or guobi cards; answers stop once it is gone. */
interface VoucherView : PageHost
