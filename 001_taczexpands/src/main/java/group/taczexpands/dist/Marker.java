/*
 * Empty class with no members; it carries no state or behaviour of its own.
 */
package group.taczexpands.dist;

public class Marker {
}
