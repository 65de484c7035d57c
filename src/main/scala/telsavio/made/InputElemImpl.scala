/*
 * One shared InputElem instance, visible only inside the made package.
 */
package telsavio.made

private[made] object InputElemImpl extends InputElem
