/*
 * Describes a singleton type by holding its single value and its generated elements.
 */
package telsavio.made

final private[made] class MadeSingletonImpl[S, G <: Tuple](
		val value: S,
		override val generatedElems: G,
) extends Made.Singleton {
	override type Type = S
	override type GeneratedElems = G
	override type Companion = NotExists.type

	/**
	 * A singleton has no companion here, so the NotExists marker fills that slot.
	 */
	override val companion: NotExists.type = NotExists
}
