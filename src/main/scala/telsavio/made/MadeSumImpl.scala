/*
 * Describes a sum type by its element tuple, generated elements and companion, and finds a value's
 * case through a supplied ordinal function.
 */
package telsavio.made

final private[made] class MadeSumImpl[
		T,
		E <: Tuple,
		G <: Tuple,
		C <: AnyRef | NotExists,
](
		override val elems: E,
		ordinalFn: T => Int,
		override val generatedElems: G,
		override val companion: C,
) extends Made.Sum {
	override type Type = T
	override type Elems = E
	override type GeneratedElems = G
	override type Companion = C

	/**
	 * Returns whatever ordinalFn gives; no range check against elems is made here.
	 */
	override def ordinal(value: T): Int = ordinalFn(value)
}
