/*
 * Exercises each derivation path with JUnit on small sample types.
 */
package telsavio.made

import org.junit.Assert.assertEquals
import org.junit.Test

case class Person(name: String, age: Int)
sealed trait Shape
case class Box(n: Int) extends Shape
case object Dot extends Shape
case class Meter(m: Double) extends AnyVal
class Api(n: Int) {
	def add(a: Int, b: Int) = n + a + b
	def ping = "pong"
}

class DerivationTest {
	@Test def product() = {
		val m = summon[Made.Of[Person]]
		// Person has a companion object, so companion is Person itself.
		assertEquals((Person("Ada", 36), Person("Bo", 7), Person), (m.fromTuple(("Ada", 36)), m.fromUnsafeArray(Array("Bo", 7)), m.companion))
	}

	@Test def sum() = {
		val m = Made.derived[Shape]
		// Ordinals follow declaration order, giving Box 0 and Dot 1. The sealed trait has no
		// companion object, so companion is NotExists.
		assertEquals((0, 1, NotExists), (m.ordinal(Box(1)), m.ordinal(Dot), m.companion))
	}

	@Test def singleton() = assertEquals(Dot, Made.derived[Dot.type].value)

	@Test def transparent() = assertEquals(Meter(2), Made.derived[Meter].wrap(2))

	@Test def done() = {
		val (add, ping) = Done.derived[Api].operations
		val api = Api(1)
		// ping works with the receiver alone and with an empty tuple, and add(api, (2, 3)) gives 1
		// + 2 + 3 = 6.
		assertEquals((api.add(2, 3), api.ping, api.ping), (add(api, (2, 3)), ping(api), ping(api, EmptyTuple)))
	}
}
