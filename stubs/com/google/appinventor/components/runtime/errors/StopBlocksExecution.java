// Stand-in for the component runtime's StopBlocksExecution: stops the running block handler.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {}
