/*
 * A callable method of OuterType: apply takes the receiver plus an argument tuple typed from
 * InputElems. EmptyApply also accepts the receiver alone.
 */
package telsavio.made

trait DoneOperation {
	type OuterType
	type OutputType
	type InputElems <: Tuple
	val inputElems: InputElems
	type Args = Tuple.InverseMap[InputElems, MadeElem.Of]
	def apply(outer: OuterType, args: Args): OutputType
}

object DoneOperation {
	trait EmptyApply extends DoneOperation {
		type InputElems = EmptyTuple
		def apply(outer: OuterType): OutputType = apply(outer, EmptyTuple)
	}
}
