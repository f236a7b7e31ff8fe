// Stand-in for the com.selnodex subscription SDK's error type (see com.selnodex.Selnodex).
package com.selnodex.errors

class SelnodexError(message: String) : Exception(message)
