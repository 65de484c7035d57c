/*
 * Turns a function of the outer value and an argument tuple into a DoneOperation, with its
 * abstract types fixed by the type parameters.
 */
package telsavio.made

final private[made] class DoneOperationImpl[Outer, Out, IE <: Tuple](
		override val inputElems: IE,
		invoke: (Outer, Tuple) => Out,
) extends DoneOperation {
	override type OuterType = Outer
	override type OutputType = Out
	override type InputElems = IE

	/**
	 * Hands outer and args straight to invoke and returns its result unchanged.
	 */
	override def apply(outer: Outer, args: Args): Out = invoke(outer, args)
}
