/*
 * Carries the operations tuple and fixes each abstract type of Done from the class's type
 * parameters; it holds no other state.
 */
package telsavio.made

final private[made] class DoneImpl[
		T,
		L <: String,
		M <: Tuple,
		Ops <: Tuple
](
		val operations: Ops,
) extends Done {
	override type Type = T
	override type Label = L
	override type Metadata = M
	override type Operations = Ops
}
