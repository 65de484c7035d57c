/*
 * Describes a type wrapping exactly one element of type U, since Elems is bounded to a one-element
 * tuple, and converts both ways through two supplied functions.
 */
package telsavio.made

final private[made] class MadeTransparentImpl[
		T,
		U,
		E <: MadeElem.Of[U] *: EmptyTuple,
		C <: AnyRef | NotExists,
](
		override val elems: E,
		unwrapFn: T => U,
		wrapFn: U => T,
		override val companion: C,
) extends Made.Transparent {
	override type Type = T
	override type ElemType = U
	override type Elems = E
	override type Companion = C

	/**
	 * unwrap and wrap delegate to unwrapFn and wrapFn; nothing here checks that wrapping an
	 * unwrapped value gives it back.
	 */
	override def unwrap(value: T): U = unwrapFn(value)

	override def wrap(value: U): T = wrapFn(value)
}
