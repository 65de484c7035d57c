package telsavio.made

/**
 * The companion object of a type that has none.
 */
object NotExists

type NotExists = NotExists.type
