/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.valnorel.app.datasource;

public class ErrorHandler {
}
