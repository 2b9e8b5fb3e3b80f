/*
 * Names the kind of section an AssembleInfo holds: bulletins, channels or news.
 */
package com.valnorel.app.business.module;

public enum AssembleInfo$AssemblePart
  {
	BULLETIN_PART,
	CHANNEL_PART,
	NEWS_PART;
  }
