// Stand-in for the NewbieGuide library's (com.github.huburt-Hu:NewbieGuide, not served by Maven
// Central) highlight shape, under the names the app calls.
package gg;

/** A highlighted area's shape. */
public interface b {
    enum a { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }
}
