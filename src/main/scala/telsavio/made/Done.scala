/*
 * Describes a type by its name label, its annotation types and a tuple of method operations.
 */
package telsavio.made

trait Done {
	type Type
	type Label <: String
	type Metadata <: Tuple
	type Operations <: Tuple
	val operations: Operations
}

object Done {
	type Of[T] = Done { type Type = T }

	transparent inline given derived[T]: Of[T] = ${ Derivation.derive[T, Of[T]] }
}
