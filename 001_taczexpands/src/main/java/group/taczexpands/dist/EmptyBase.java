/*
 * Empty, extendable class that declares no state or behaviour.
 */
package group.taczexpands.dist;

public class EmptyBase {
}
