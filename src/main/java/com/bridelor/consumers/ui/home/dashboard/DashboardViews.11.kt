package com.bridelor.consumers.ui.home.dashboard
