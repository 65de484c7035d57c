/*
 * Builds, as a compile-time macro, the instance expression for Made.Of[T] or Done.Of[T]. For a
 * Done, each declared method of T becomes an operation. Otherwise the summoned Mirror picks the
 * kind: a singleton, a product or a sum. With no mirror, T is treated as a wrapper around its
 * first case field.
 */
package telsavio.made

import scala.deriving.Mirror
import scala.quoted.*

private[made] object Derivation {
	// D is Made.Of[T] or Done.Of[T].
	def derive[T: Type, D: Type](using Quotes): Expr[D] = {
		import quotes.reflect.*
		// Builds the tree `new C[targs](args)` by selecting the constructor and then applying the
		// type and value arguments.
		def make[C <: AnyKind: Type](targs: TypeRepr*)(args: Term*) =
			Select.unique(New(TypeTree.of[C]), "<init>").appliedToTypes(targs.toList).appliedToArgs(args.toList)
		def cast(x: Term, t: TypeRepr) = Select.unique(x, "asInstanceOf").appliedToType(t)
		// Collects the heads of a tuple type, so A *: B *: EmptyTuple gives List(A, B). It stops
		// at anything that is not a two-argument applied type.
		def types(t: TypeRepr): List[TypeRepr] = t.dealias match {
			case AppliedType(_, List(h, r)) => h :: types(r)
			case _ => Nil
		}
		// I once per t in ts, typed `E { type Type = t } *: ...`.
		def elems[E: Type, I: Type](ts: List[TypeRepr]) =
			Expr.ofTupleFromSeq(ts.map(t => cast(Ref(TypeRepr.of[I].termSymbol), Refinement(TypeRepr.of[E], "Type", TypeBounds(t, t))).asExpr)).asTerm
		val t = TypeRepr.of[T]
		val s = t.typeSymbol
		// The companion's singleton type becomes Companion: Person gives the Person object, and
		// Shape gives NotExists.
		val c = if s.companionModule.exists then Ref(s.companionModule) else '{ NotExists }.asTerm
		val g = '{ EmptyTuple }.asTerm
		// Field types are taken as members of t, so type arguments are substituted.
		val e = elems[InputElem, InputElemImpl.type](s.caseFields.map(t.memberType))
		(if TypeRepr.of[D] <:< TypeRepr.of[Done] then {
			val ops = s.declaredMethods.filterNot(_.flags.is(Flags.Synthetic)).map(m =>
				val (ps, r) = t.memberType(m) match {
					case MethodType(_, ps, r) => (Some(ps), r)
					case r => (None, r.widenByName)
				}
				r.asType match {
					case '[r] =>
						ps.fold(make[EmptyDoneOperationImpl](t, r)('{ (o: T) => ${ Select('o.asTerm, m).asExprOf[r] } }.asTerm)) { ps =>
							val in = elems[InputElem, InputElemImpl.type](ps)
							val call = '{ (o: T, a: Tuple) =>
								// Each argument is read from the tuple by index and cast to its
								// parameter type, so (2, 3) calls o.add(2, 3).
								${ Select('o.asTerm, m).appliedToArgs(ps.zipWithIndex.map((p, i) => cast('{ a.productElement(${ Expr(i) }) }.asTerm, p))).asExprOf[r] }
							}
							make[DoneOperationImpl](t, r, in.tpe)(in, call.asTerm)
						}
				}
			)
			val o = Expr.ofTupleFromSeq(ops.map(_.asExpr)).asTerm
			// Only the type of the annotation tuple is used, as Metadata.
			val metadata = Expr.ofTupleFromSeq(s.annotations.map(_.asExpr)).asTerm.tpe
			// Label is the singleton string type of the symbol name, such as "Api".
			make[DoneImpl](t, ConstantType(StringConstant(s.name)), metadata, o.tpe)(o)
		} else Expr.summon[Mirror.Of[T]] match {
			case Some('{ $m: Mirror.Singleton }) => make[MadeSingletonImpl](t, g.tpe)(Ref(t.termSymbol), g)
			case Some('{ $m: Mirror.ProductOf[T] }) =>
				// The array is turned into a tuple and then passed to fromProduct.
				val array = '{ (a: Array[Any]) => $m.fromProduct(Tuple.fromArray(a)) }.asTerm
				make[MadeProductImpl](t, e.tpe, g.tpe, c.tpe)(e, array, '{ (p: Tuple) => $m.fromProduct(p) }.asTerm, g, c)
			case Some('{ $m: Mirror.SumOf[T] { type MirroredElemTypes = es } }) =>
				// One marker per alternative, so Shape gives markers for Box and Dot.type.
				val sub = elems[MadeSubElem, SubElemImpl.type](types(TypeRepr.of[es]))
				make[MadeSumImpl](t, sub.tpe, g.tpe, c.tpe)(sub, '{ (v: T) => $m.ordinal(v) }.asTerm, g, c)
			case _ =>
				// `head` throws during expansion if T has no case fields.
				val f = s.caseFields.head
				t.memberType(f).asType match {
					case '[u] =>
						val unwrap = '{ (v: T) => ${ Select('v.asTerm, f).asExprOf[u] } }.asTerm
						// wrap calls T's constructor with t's type arguments and the one value.
						make[MadeTransparentImpl](t, TypeRepr.of[u], e.tpe, c.tpe)(e, unwrap, '{ (v: u) => ${ make[T](t.typeArgs*)('v.asTerm).asExprOf[T] } }.asTerm, c)
				}
		}).asExprOf[D]
	}
}
