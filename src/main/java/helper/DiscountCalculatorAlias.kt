package helper

/** The discount texts, under the package this package's callers import. */
typealias DiscountCalculator = discount.DiscountCalculator
