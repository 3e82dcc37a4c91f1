/*
 * Empty final class with no members or behaviour of its own.
 */
package kr.co.branetor.kplayer.common;

public final class KBSPlusApplication_ComponentTreeDeps {
}
