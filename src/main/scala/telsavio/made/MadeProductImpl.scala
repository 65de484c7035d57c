/*
 * Describes a product type by its element tuple, generated elements and companion, and builds
 * values of it through two supplied functions.
 */
package telsavio.made

final private[made] class MadeProductImpl[
		T,
		E <: Tuple,
		G <: Tuple,
		C <: AnyRef | NotExists,
](
		override val elems: E,
		fromArrayFn: Array[Any] => T,
		fromTupleFn: Tuple => T,
		override val generatedElems: G,
		override val companion: C,
) extends Made.Product {
	override type Type = T
	override type Elems = E
	override type GeneratedElems = G
	override type Companion = C

	/**
	 * Delegates to fromArrayFn; nothing here checks the array's length or element types against
	 * Elems.
	 */
	override def fromUnsafeArray(product: Array[Any]): T = fromArrayFn(product)

	/**
	 * Delegates to fromTupleFn with the typed element tuple.
	 */
	override def fromTuple(elems: ElemTypes): T = fromTupleFn(elems)
}
