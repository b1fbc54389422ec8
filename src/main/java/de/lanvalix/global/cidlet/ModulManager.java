/*
 * Declares a public class in the cidlet package that has no members of its own.
 */
package de.lanvalix.global.cidlet;

public class ModulManager {

}
