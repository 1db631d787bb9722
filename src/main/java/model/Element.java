/*
 * An empty base class with no members.
 */
package model;

public class Element {
}
