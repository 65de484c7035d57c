/*
 * Describes how to build or take apart a value of Type. Product rebuilds a value from a tuple or
 * array, Sum maps a value to its ordinal, Singleton holds the one value, and Transparent wraps and
 * unwraps a single field. Each also carries a companion object or NotExists.
 */
package telsavio.made

trait Made {
	type Type
	type Companion <: AnyRef | NotExists
	val companion: Companion
}

object Made {
	type Of[T] = Made { type Type = T }

	transparent inline given derived[T]: Of[T] = ${ Derivation.derive[T, Of[T]] }

	trait Product extends Made {
		type Elems <: Tuple
		val elems: Elems
		type GeneratedElems <: Tuple
		val generatedElems: GeneratedElems
		type ElemTypes = Tuple.InverseMap[Elems, MadeElem.Of]
		def fromUnsafeArray(product: Array[Any]): Type
		def fromTuple(elems: ElemTypes): Type
	}

	trait Sum extends Made {
		type Elems <: Tuple
		val elems: Elems
		type GeneratedElems <: Tuple
		val generatedElems: GeneratedElems
		def ordinal(value: Type): Int
	}

	trait Singleton extends Made {
		type GeneratedElems <: Tuple
		val generatedElems: GeneratedElems
		val value: Type
	}

	trait Transparent extends Made {
		type ElemType
		type Elems <: MadeElem.Of[ElemType] *: EmptyTuple
		val elems: Elems
		def unwrap(value: Type): ElemType
		def wrap(value: ElemType): Type
	}
}
