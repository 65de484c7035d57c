/*
 * A DoneOperation that has no input elements and wraps a function of the outer value alone.
 */
package telsavio.made

final private[made] class EmptyDoneOperationImpl[Outer, Out](
		invoke: Outer => Out,
) extends DoneOperation.EmptyApply {
	override type OuterType = Outer
	override type OutputType = Out
	override type InputElems = EmptyTuple

	override val inputElems: EmptyTuple = EmptyTuple

	/**
	 * args is ignored, since InputElems is EmptyTuple; only outer reaches invoke.
	 */
	override def apply(outer: Outer, args: Args): Out = invoke(outer)
}
