/*
 * Type-level marker carrying a Type; Of fixes that type.
 */
package telsavio.made

trait MadeElem {
	type Type
}

object MadeElem {
	type Of[T] = MadeElem { type Type = T }
}
