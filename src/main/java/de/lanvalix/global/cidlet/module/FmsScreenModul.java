/*
 * Declares a public class in the module package that has no fields or methods.
 */
package de.lanvalix.global.cidlet.module;

public class FmsScreenModul {

}
